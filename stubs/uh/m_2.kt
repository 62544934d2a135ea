// Stand-in for a kotlinx-coroutines internal type (obfuscated name, not served): only what the app calls.
package uh

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope over the caller's continuation a: the result of the block run in it resumes a. */
class m_2<T>(@JvmField val a: Continuation<T>, override val context: CoroutineContext) : Continuation<T>, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun resumeWith(result: Result<T>) {
        a.resumeWith(result)
    }
}
