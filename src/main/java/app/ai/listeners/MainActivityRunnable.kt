/*
 * Runs one of two UI actions on a MainAI2Activity chosen by caseId. Case 0 syncs the drawer toggle
 * and throws if drawerToggle is null. Any other id shows a DiscountDialogFragment that leaves the
 * activity open when dismissed.
 */
package app.ai.listeners

import app.ui.DiscountDialogFragment
import com.example.appboilerplate.ai_module.MainAI2Activity

class MainActivityRunnable(private val activity: MainAI2Activity, private val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                activity.drawerToggle!!.syncState()
            }
            else -> {
                val dialog: DiscountDialogFragment = DiscountDialogFragment()
                dialog.setFinishOnDismiss(false)
                dialog.show(activity.supportFragmentManager, "DiscountDialog")
            }
        }
    }
}
