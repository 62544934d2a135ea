package com.google.android.material.datepicker;

import android.widget.Button;

/** A date picker dialog; r is its confirm button (null before it is shown), a enables it. */
public class o_2 {
    public Button r;

    public void a() {
        if (r != null) {
            r.setEnabled(true);
        }
    }
}
