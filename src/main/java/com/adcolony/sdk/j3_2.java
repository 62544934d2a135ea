package com.adcolony.sdk;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 {
    /** Which layout is bound. */
    public final int b;
    /** The root view. */
    public final Object c;
    /** The bound child views, in the order the layout's binder passes them. */
    public final Object d;
    public final Object e_3;
    public final Object f_3;
    public final Object g;

    public j3_2(Object root, Object view1, Object view2, Object view3, Object view4, int kind) {
        this.b = kind;
        this.c = root;
        this.d = view1;
        this.e_3 = view2;
        this.f_3 = view3;
        this.g = view4;
    }
}
