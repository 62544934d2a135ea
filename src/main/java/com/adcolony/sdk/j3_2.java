package com.adcolony.sdk;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 {
    /** Which layout is bound. */
    public final int b;
    /** The root view. */
    public final android.view.View c;
    /** The bound child views, in the order the layout's binder passes them. */
    public android.view.View d;
    public android.view.View e_3;
    public android.view.View f_3;
    public android.view.View g;

    public j3_2(android.view.View root, android.view.View view1, android.view.View view2, android.view.View view3, android.view.View view4, int kind) {
        this.b = kind;
        this.c = root;
        this.d = view1;
        this.e_3 = view2;
        this.f_3 = view3;
        this.g = view4;
    }
}
