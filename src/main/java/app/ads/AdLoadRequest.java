package app.ads;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of small two-view layouts, the kind telling which layout it is. The home screen
 * (kind 3) binds its root, its category list (primary) and its search field (secondary).
 */
public final class AdLoadRequest implements ViewBinding {

    public final int kind;
    public final Object root;
    public final Object primary;
    public final Object secondary;

    public AdLoadRequest(Object root, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
