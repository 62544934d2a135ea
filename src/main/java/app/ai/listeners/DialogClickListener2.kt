/*
 * One click handler serves two dialogs, and the constructor used decides which: mode 0 is the
 * text-entry dialog of AITextStckerActivity and mode 1 is a PermissionDialog. The untyped fields
 * holder, owner, extra and dialog hold different objects in each mode and are cast back in
 * onClick, so a mode only works with the objects its own constructor takes. In mode 0 the typed
 * text either becomes a new text sticker or replaces the selected one's text. In mode 1 the dialog
 * is dismissed, and the permission list is then either handed on or the app's system settings page
 * is opened.
 */
package app.ai.listeners

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.Layout
import android.view.View
import android.widget.Toast
import app.ui.binding.MultiHolder
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.google.android.material.textfield.TextInputEditText
import com.unity3d.scar.adapter.common.h_2
import dialogs.PermissionDialog
import sticker.TextSticker as f
import permissions.PermissionRequest

class DialogClickListener2 : View.OnClickListener {
   /**
    * 0 when built by the text-dialog constructor, 1 when built by the permission constructor;
    * onClick treats any non-zero value as the permission case.
    */
   val mode:Int
    private val owner:Any?
    private val flag:Boolean
    private val dialog: Any?
    private val holder: Any?
    private val extra: Any?
    constructor(holder: MultiHolder?, owner: AITextStckerActivity?, flag:Boolean, extra: Typeface?, dialog: AlertDialog?){
        // Text mode: holder supplies the edit text, owner is the activity, extra is an optional
        // typeface and dialog is the AlertDialog to close; flag true creates a new sticker, false
        // edits the current one.
        mode=0
        this.holder=holder
        this.owner=owner
        this.flag=flag
        this.extra = extra
        this.dialog = dialog
    }
    constructor(holder: PermissionDialog?, flag: Boolean, owner: h_2?, extra: List<String?>?, dialog: PermissionRequest?){
        // Permission mode: extra is the permission list; flag true passes it to owner, false
        // forwards it and opens the settings screen.
        mode=1
        this.holder=holder
        this.owner=owner
        this.flag=flag
        this.extra = extra
        this.dialog = dialog
    }


    override fun onClick(view: View) {
        when(mode){
            0->{
                val editText =(holder as MultiHolder).secondary as TextInputEditText
                val activity = owner as AITextStckerActivity
                // Empty input only shows a toast and leaves the dialog open so the user can try
                // again.
                if (editText.getText().toString().length == 0) {
                    Toast.makeText(activity, "Text can't be empty ", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    activity.hideSoftKeyboard(view)
                    if (flag) {
                        // The new sticker gets black, centred text; updateTextLayout runs only
                        // after text, paint and alignment are all set, and the tag stores the same
                        // string.
                        val textSticker = f(activity)
                        textSticker.text = editText.getText().toString()
                        textSticker.textPaint.color = Color.BLACK
                        textSticker.alignment = Layout.Alignment.ALIGN_CENTER
                        textSticker.textPaint.setTypeface(extra as Typeface?)
                        textSticker.updateTextLayout()
                        textSticker.tag = editText.getText().toString()
                        activity.binding.stickerView.a(textSticker)
                    } else {
                        val enteredText = editText.getText().toString()
                        // With no current sticker the edit is dropped, but the dialog is still
                        // dismissed; otherwise the selection is cast to the text sticker type.
                        if (activity.binding.stickerView.currentSticker != null) {
                            val textSticker1 =
                                activity.binding.stickerView.getCurrentSticker() as f
                            // A null typeface keeps the sticker's existing font, and the current
                            // colour is passed back unchanged so only the text changes.
                            if (extra != null) {
                                activity.stickerHelper!!.applyTypeface(textSticker1, extra as Typeface)
                            }
                            activity.stickerHelper!!
                                .updateText(textSticker1, textSticker1.textPaint.color, enteredText)
                        }
                    }
                    (dialog as AlertDialog)!!.dismiss()
                }
            }
            else->{
                (holder as PermissionDialog).dismiss()
                if (flag) {
                    (owner as h_2).f(extra as List<String?>)
                } else {
                    val permissionRequest = dialog as PermissionRequest
                    // The list is cleared before filling, so it holds only this dialog's
                    // permissions and none from an earlier request.
                    permissionRequest.forwardedPermissions.clear()
                    permissionRequest.forwardedPermissions.addAll(extra as List<String?>)
                    val taskCallBackFragment = permissionRequest.callbackFragment()
                    // The package URI points the settings screen at this app's own details page,
                    // and launching through the fragment's settingsLauncher sends the result back
                    // to that launcher.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", taskCallBackFragment.requireActivity().packageName, null)
                    )
                    taskCallBackFragment.settingsLauncher.launch(intent)
                }
            }
        }

    }
}
