/*
 * Dismisses an AlertDialog on a throttled click and, for some action codes, also writes a
 * preference flag. Each constructor fixes the action code and the string handed to
 * ThrottledClickListener. performAction always dismisses first, then branches on that code.
 */
package app.ai.wallpaper

import android.app.AlertDialog
import android.view.View
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.activities.HomeDrawersActivity
import com.example.appboilerplate.utils.PreferenceStore
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class DialogActionListener : ThrottledClickListener {
    private val action: Int
    private val dialog: AlertDialog

    /**
     * Only code 2 selects "dontShowAgain"; 1 or any other value gets "gotIt". The code itself is
     * stored unchanged.
     */
    constructor(context: HomeDrawersActivity, dialog: AlertDialog, event: AppsKitSDKEventType, action: Int) : super(
        context,
        if (action == 2) "dontShowAgain" else "gotIt",
        event
    ) {
        this.action = action
        this.dialog = dialog
    }

    /**
     * The fixed code 3 sends every click to the else branch, which dismisses and turns
     * SHOW_NEW_AI_DIALOG off.
     */
    constructor(dialog: AlertDialog) : super("dontShowAgain") {
        this.action = 3
        this.dialog = dialog
    }

    constructor(context: AdBaseActivity, event: AppsKitSDKEventType, dialog: AlertDialog) : super(
        context,
        "close",
        event
    ) {
        this.action = 0
        this.dialog = dialog
    }

    override fun performAction(v: View) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> {
                dialog.dismiss()
                PreferenceStore.getAppInstance().saveBoolean("DONT_SHOW_AGAIN_AUTO_UPDATE_DLG", true)
            }

            else -> {
                // Reached by 3 and by any code other than 0, 1 or 2 passed to the first
                // constructor.
                dialog.dismiss()
                PreferenceStore.getAppInstance().saveBoolean("SHOW_NEW_AI_DIALOG", false)
            }
        }
    }
}
