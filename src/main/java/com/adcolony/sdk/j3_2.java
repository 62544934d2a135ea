package com.adcolony.sdk;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 {
    /** The layout's value label (seek-bar panels) or its icon (edit panel). */
    public android.view.View e_3;
}
