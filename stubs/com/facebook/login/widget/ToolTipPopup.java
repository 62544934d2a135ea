// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.login.widget;

import android.view.View;
import android.widget.PopupWindow;

/** A tooltip shown in a popup window (null until shown); b is the tooltip's click, which closes it. */
public class ToolTipPopup {
    public PopupWindow popupWindow;

    public static void b(ToolTipPopup popup, View view) {
        if (popup.popupWindow != null && popup.popupWindow.isShowing()) {
            popup.popupWindow.dismiss();
        }
    }
}
