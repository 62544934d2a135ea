/*
 * Runs a deferred action on AiMainActivity chosen by mode: DEFAULT_INT syncs the drawer toggle,
 * and any other value shows a DiscountDialogFragment tagged "DiscountDialog" with finishOnDismiss
 * turned off.
 */
package app.ai.listeners

import com.example.appboilerplate.ai_module.AiMainActivity
import app.ui.DiscountDialogFragment

class AiMainRunnable(val activity: AiMainActivity, val mode: Int) : Runnable {
    override fun run() {
        val `activity` = this.activity
        when (mode) {
            // drawerToggle must be set before this runs, or the !! throws.
            DEFAULT_INT -> `activity`.drawerToggle!!.syncState()
            else -> {
                val fragment: DiscountDialogFragment = DiscountDialogFragment()
                fragment.finishOnDismiss = false
                fragment.show(`activity`.supportFragmentManager, "DiscountDialog")
            }
        }
    }

    companion object {
        const val DEFAULT_INT: Int = 0
        const val DISCOUNT_ACTION: Int = 1
    }
}
