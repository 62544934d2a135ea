/*
 * Wraps a receiver as a zero-argument function reference to StickerSheetFragment.dismiss. Invoking
 * it casts the receiver, so anything that is not a StickerSheetFragment throws.
 */
package app.ai.listeners

import app.ui.StickerSheetFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissFunctionReference(receiver: Any?, private val caseId: Int) : FunctionReferenceImpl(
    0,
    receiver,
    StickerSheetFragment::class.java,
    "dismiss",
    "dismiss()V",
    0
), () -> Any? {
    override fun invoke() {
        ((receiver) as StickerSheetFragment).dismiss()
    }
}
