// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook.login;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The device login dialog; d is its cancel button's click. */
public class DeviceAuthDialog extends DialogFragment {
    public static void d(DeviceAuthDialog dialog, View view) {
        dialog.dismiss();
    }
}
