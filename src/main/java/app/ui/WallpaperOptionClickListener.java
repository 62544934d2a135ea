/*
 * Click handler for a BottomSheetFragment, with one mode per option. Types 0, 1 and 2 log an event
 * and ask the sheet's listener to set the wallpaper at the sheet's path on the home screen, the
 * lock screen or both. Any other type logs a download event and passes the path to the host
 * activity. Every mode dismisses the sheet at the end.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.appboilerplate.activities.AiWallpaperActivity;
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.example.appboilerplate.utils.WallpaperTarget;

public final class WallpaperOptionClickListener implements View.OnClickListener {

    public final BottomSheetFragment owner;
    public final int type;

    public WallpaperOptionClickListener(BottomSheetFragment bottomSheetFragment, int number) {
        this.type = number;
        this.owner = bottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BottomSheetFragment bottomSheetFragment = this.owner;
                // Logging runs only while the sheet is attached, but setWallpaper and dismiss run
                // even when it is not.
                if (bottomSheetFragment.getActivity() != null) {
                    bottomSheetFragment.trackEvent("SetOnHomeScreen");
                }
                // listener and path are read from the sheet at click time, so they must be set
                // before the sheet can be tapped.
                bottomSheetFragment.listener.setWallpaper(WallpaperTarget.HOME, bottomSheetFragment.path);
                bottomSheetFragment.dismiss();
                break;
            case 1:
                BottomSheetFragment bottomSheetFragment3 = this.owner;
                if (bottomSheetFragment3.getActivity() != null) {
                    bottomSheetFragment3.trackEvent("SetOnLockScreen");
                }
                bottomSheetFragment3.listener.setWallpaper(WallpaperTarget.LOCK, bottomSheetFragment3.path);
                bottomSheetFragment3.dismiss();
                break;
            case 2:
                BottomSheetFragment bottomSheetFragment2 = this.owner;
                if (bottomSheetFragment2.getActivity() != null) {
                    bottomSheetFragment2.trackEvent("SetOnBothScreens");
                }
                bottomSheetFragment2.listener.setWallpaper(WallpaperTarget.BOTH, bottomSheetFragment2.path);
                bottomSheetFragment2.dismiss();
                break;
            // Used for any type other than 0, 1 and 2.
            default:
                BottomSheetFragment bottomSheetFragment4 = this.owner;
                if (bottomSheetFragment4.getActivity() != null) {
                    bottomSheetFragment4.trackEvent("Download");
                }
                // requireActivity throws IllegalStateException if the sheet is detached, even
                // though the logging check above allows that case.
                FragmentActivity fragmentActivity = bottomSheetFragment4.requireActivity();
                // The host activity decides the action. StaticWallpaperSliderActivity downloads
                // the path, AiWallpaperActivity sets the wallpaper from it, and any other host
                // does nothing.
                if (fragmentActivity instanceof StaticWallpaperSliderActivity) {
                    ((StaticWallpaperSliderActivity) fragmentActivity).downloadWallpaper(bottomSheetFragment4.path);
                } else {
                    FragmentActivity fragmentActivity2 = bottomSheetFragment4.requireActivity();
                    if (fragmentActivity2 instanceof AiWallpaperActivity) {
                        ((AiWallpaperActivity) fragmentActivity2).setWallpaperFromPath(bottomSheetFragment4.path);
                    }
                }
                // Dismissal happens whatever type of host activity is present.
                bottomSheetFragment4.dismiss();
                break;
        }
    }
}
