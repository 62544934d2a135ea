// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog showing a web page; c is its close button's click. */
public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }

    public static void c(WebDialog dialog, View view) {
        dialog.cancel();
    }
}
