/*
 * Holds the views of one of two layouts behind a single ViewBinding, and kind records which
 * constructor built it and so which group of fields is filled. Both constructors take a
 * ConstraintLayout root plus eight views and differ only in the argument types. The one taking
 * typed screen views sets kind 0, and the one taking buttons, a card and switches sets kind 1.
 * Fields of the other group keep their default null, so callers must check kind before reading
 * them. getRoot returns the shared root either way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Two layouts share this binding, told apart by kind: 0 the AI wallpaper screen
 * (activity_ai_wallpaper), 1 the auto-change settings card (fragment_confirm_type).
 */
public final class ActivityAiWallpaperBinding implements ViewBinding {
    /**
     * Set once by each constructor; reading a field outside the group matching kind gives null.
     */
    public final int kind;
    public final ConstraintLayout root;

    // Kind 0. The header's icon is the go-home button and its layout the coin counter.
    public FrameLayout animation;
    public FrameLayout loadingLayout;
    public ImageView back;
    public TextView coinCount;
    public LinearLayout coinLayout;
    public FrameLayout frameLayout;
    public ImageView goHome;
    public CoordinatorLayout noInternetRootView;
    public CoordinatorLayout snackBarView;
    public Object headerIcon;
    public Object headerLayout;

    // Kind 1.
    public Object cancelBtn;
    public Object cross;
    public Object daily;
    public Object hourly;
    public Object okBtn;
    public Object switchBtnHome;
    public Object switchBtnLock;
    public Object weekly;

    public ActivityAiWallpaperBinding(ConstraintLayout root, FrameLayout animation, ImageView back, TextView coinCount,
                                      LinearLayout coinLayout, FrameLayout frameLayout, ImageView goHome,
                                      CoordinatorLayout noInternetRootView, CoordinatorLayout snackBarView) {
        this.kind = 0;
        this.root = root;
        this.animation = animation;
        // loadingLayout is the same view as the animation frame, so both names refer to one
        // overlay.
        this.loadingLayout = animation;
        this.back = back;
        this.coinCount = coinCount;
        this.coinLayout = coinLayout;
        this.frameLayout = frameLayout;
        this.goHome = goHome;
        this.noInternetRootView = noInternetRootView;
        this.snackBarView = snackBarView;
        this.headerIcon = goHome;
        this.headerLayout = coinLayout;
    }

    public ActivityAiWallpaperBinding(ConstraintLayout root, Button cancelBtn, CardView cross, TextView daily,
                                      TextView hourly, Button okBtn, SwitchMaterial switchBtnHome,
                                      SwitchMaterial switchBtnLock, TextView weekly) {
        this.kind = 1;
        this.root = root;
        // Kind-1 views are stored as Object, so callers cast them back to Button, CardView,
        // TextView or SwitchMaterial before use.
        this.cancelBtn = cancelBtn;
        this.cross = cross;
        this.daily = daily;
        this.hourly = hourly;
        this.okBtn = okBtn;
        this.switchBtnHome = switchBtnHome;
        this.switchBtnLock = switchBtnLock;
        this.weekly = weekly;
    }

    @Override
    public View getRoot() {
        // The same root field serves both kinds.
        return root;
    }
}
