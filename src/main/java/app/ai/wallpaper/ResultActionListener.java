/*
 * Handles the result screen's buttons, choosing by mode. Mode 0 goes back, mode 1 downloads the
 * image through ImageDownloader, and any other mode opens a BottomSheetFragment with the
 * fragment's defaultPrompt. The event labels are "editWallpaper" for 1, "setWallpaper" for 2 and
 * "generate_new" otherwise.
 */
package app.ai.wallpaper;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.BottomSheetFragment;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultActionListener extends ThrottledClickListener {
    public final ResultFragment fragment;
    public final int mode;

    public ResultActionListener(ResultFragment resultFragment, AdBaseActivity adBaseActivity, AppsKitSDKEventType eventType, int mode) {
        super(adBaseActivity, mode == 1 ? "editWallpaper" : mode == 2 ? "setWallpaper" : "generate_new", eventType);

        this.mode = mode;
        this.fragment = resultFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (mode) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                ResultFragment resultFragment = fragment;
                ((FrameLayout) resultFragment.binding.progressOverlay).setVisibility(View.VISIBLE);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ImageDownloader(resultFragment, 0));
                // Each click makes a new executor. shutdown lets the queued download finish and
                // then lets the thread end.
                executor.shutdown();
                break;
            default:
                ResultFragment resultFragment2 = fragment;
                BottomSheetFragment newInstance = BottomSheetFragment.newInstance(resultFragment2.defaultPrompt, false, false);
                newInstance.show(resultFragment2.getParentFragmentManager(), newInstance.getTag());
                break;
        }
    }
}
