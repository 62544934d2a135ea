package com.google.android.material.datepicker;

/** A date picker with two selector modes (1 and 2); f is the mode showing, b switches to another. */
public class m_2 {
    public int f = 1;

    public void b(int mode) {
        f = mode;
    }
}
