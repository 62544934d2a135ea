package com.google.firebase.remoteconfig.internal;

/**
 * The app's holder for a callback's target, chosen by kind. Kind 0: the SDK application whose
 * onConfigsReadyToUse the remote-config fetch listener calls.
 */
public final class d_2 {
    public final Object c;
    public final int kind;

    public d_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
