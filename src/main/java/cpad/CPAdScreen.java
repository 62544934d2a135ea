package cpad;

/** Holds the cross-promotion ad activity for its close button's click. */
public final class CPAdScreen {
    public final Object activity;

    public CPAdScreen(Object activity) {
        this.activity = activity;
    }
}
