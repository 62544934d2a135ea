/*
 * Keeps ConfirmTypeFragment.screen in step with two checkboxes: kind 0 is the home-screen toggle
 * and any other kind is the lock-screen toggle. Together they treat screen as a small state
 * machine over null, HOME, LOCK and BOTH. Checking one toggle adds its side, and unchecking it
 * takes its side away. For example, LOCK plus checking home gives BOTH, and BOTH minus unchecking
 * home gives LOCK.
 */
package app.ui;

import android.widget.CompoundButton;

import com.example.appboilerplate.utils.WallpaperTarget;

public final class ToggleTargetListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ConfirmTypeFragment fragment;

    public ToggleTargetListener(ConfirmTypeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:// home screen toggle
                ConfirmTypeFragment fragment = this.fragment;
                if (isChecked) {
                    WallpaperTarget wallpaperTarget =
                            fragment.screen;
                    // Checking home when screen is already BOTH matches neither test, so screen
                    // stays BOTH.
                    if (wallpaperTarget == null || wallpaperTarget == WallpaperTarget.HOME) {
                        fragment.screen = WallpaperTarget.HOME;
                        break;
                    } else if (wallpaperTarget == WallpaperTarget.LOCK) {
                        fragment.screen = WallpaperTarget.BOTH;
                        break;
                    }
                } else {
                    WallpaperTarget wallpaperTarget = fragment.screen;
                    if (wallpaperTarget == WallpaperTarget.BOTH) {
                        fragment.screen = WallpaperTarget.LOCK;
                        break;
                    } else  fragment.screen = null;
                }
                break;
            default: // lock screen toggle
                ConfirmTypeFragment confirmTypeFragment = this.fragment;
                if (isChecked) {
                    WallpaperTarget wallpaperTarget =
                            confirmTypeFragment.screen;
                    // This is the mirror of the home branch: null or LOCK gives LOCK, HOME gives
                    // BOTH, and BOTH is left unchanged.
                    if (wallpaperTarget == null || wallpaperTarget == WallpaperTarget.LOCK) {
                        confirmTypeFragment.screen = WallpaperTarget.LOCK;
                        break;
                    } else if (wallpaperTarget == WallpaperTarget.HOME) {
                        confirmTypeFragment.screen = WallpaperTarget.BOTH;
                        break;
                    }
                } else {
                    WallpaperTarget wallpaperTarget = confirmTypeFragment.screen;
                    if (wallpaperTarget == WallpaperTarget.BOTH) {
                        confirmTypeFragment.screen = WallpaperTarget.HOME;
                        break;
                    } else  confirmTypeFragment.screen = null;
                }
                break;
        }
    }
}
