/*
 * Runs on the main thread against an ImagePreviewFragment and picks its branch from kind.
 * ImageActionTask posts kinds 1 and 2 after a failed download. Kind 0 opens a BottomSheetFragment
 * for the current image path. Kind 1 hides the loading layout and shows a toast through the
 * fragment's context. Any other kind hides the loading layout and shows a toast through the
 * application context.
 */
package app.ui;

import android.os.Bundle;
import android.widget.Toast;
import android.view.View;

import com.example.appboilerplate.application.MyApplication;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

public final class DialogOrToastTask implements Runnable {
    public final int kind;
    public final ImagePreviewFragment fragment;

    public DialogOrToastTask(ImagePreviewFragment instance
            , int kind) {
        this.kind = kind;
        this.fragment = instance;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // show the bottom sheet for the current wallpaper
                ImagePreviewFragment selectedWallpaperFragment = this.fragment;
                // Continues only for source 1, or for source 0 with a non-null wallpaper. Source 2
                // returns at once, and so does source 0 with no wallpaper.
                if ((selectedWallpaperFragment.source != 0 || selectedWallpaperFragment.wallpaper == null) && selectedWallpaperFragment.source != 1) {
                    return;
                }
                String path = selectedWallpaperFragment.imageUrl;
                // Checking the source first keeps getType from being called on a null wallpaper
                // when the source is 1.
                boolean hasType = selectedWallpaperFragment.source == 0 && selectedWallpaperFragment.wallpaper.getType() != 0;
                boolean otherSource = selectedWallpaperFragment.source != 0;
                BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PATH", path);
                bundle.putBoolean("param3", hasType);
                bundle.putBoolean("param4", otherSource);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(selectedWallpaperFragment.getChildFragmentManager(), "UserModalBottomSheet");
                return;
            case 1:
                ImagePreviewFragment selectedWallpaperFragment1 = this.fragment;
                selectedWallpaperFragment1.binding.getLoadingLayout().setVisibility(View.GONE);
                // requireContext throws IllegalStateException once the fragment is detached, so
                // the toast is shown only while an activity is present.
                if (selectedWallpaperFragment1.getActivity() != null) {
                    Toast.makeText(selectedWallpaperFragment1.requireContext(), selectedWallpaperFragment1.requireContext().getString(R.string.exception_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                ImagePreviewFragment selectedWallpaperFragment2 = this.fragment;
                selectedWallpaperFragment2.binding.getLoadingLayout().setVisibility(View.GONE);
                // The application context lets this toast appear even when the fragment is no
                // longer attached.
                AppsKitSDKUtils.makeToast(MyApplication.appContext.getString(R.string.exception_message));
        }
    }
}
