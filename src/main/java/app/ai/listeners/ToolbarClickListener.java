/*
 * Handles MainCutOutActivity's toolbar buttons, with one action per kind. Kinds 0 and 1 log an
 * Undo or Redo button event and step the drawView's history. Kind 2 delegates to onBackPressed,
 * and any other kind saves the result. Saving shows the animation container and hides every
 * control panel so they are left out of the capture. It then saves the preview layout's drawing
 * cache, with a border when the launching intent supplies a colour, and finally frees both drawing
 * caches.
 */
package app.ai.listeners;

import android.view.View;

import com.example.appboilerplate.ai_module.MainCutOutActivity;
import com.example.appboilerplate.utils.ImageFileUtils;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;
import analytics.AdsSdkHelper;
import bitmaps.BitmapBorderUtils;
import ids.AppIdHelper;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final MainCutOutActivity activity;

    public ToolbarClickListener(MainCutOutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        MainCutOutActivity activity = this.activity;
        switch (kind) {
            case 0:
                int defaultIndex = MainCutOutActivity.DEFAULT_INDEX;
                activity.getClass();
                // The analytics event fires before the history step, so it is logged on every tap.
                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.getId(activity.screen), AppsKitSDKEventType.BUTTON, "Undo"));
                activity.drawView.history.undo();
                break;
            case 1:
                int i = MainCutOutActivity.DEFAULT_INDEX;
                activity.getClass();
                AnalyticsLogger.getInstance().fireAnalyticsEvent(activity, AdsSdkHelper.getDefaultInstance().buildEventNameWithId(AppIdHelper.getId(activity.screen), AppsKitSDKEventType.BUTTON, "Redo"));
                activity.drawView.history.redo();
                break;
            case 2:
                int defaultIndex2 = MainCutOutActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                break;
            default:
                int defaultIndex3 = MainCutOutActivity.DEFAULT_INDEX;
                AppsKitSDKUtils.setVisibility(true, activity.findViewById(R.id.animation_container));
                // The controls are hidden before the drawing cache is captured.
                activity.topControls.setVisibility(View.GONE);
                activity.bottomControls.setVisibility(View.GONE);
                activity.strokeControls.setVisibility(View.GONE);
                activity.distanceControls.setVisibility(View.GONE);
                // The directory name is set on the shared ImageFileUtils instance before saving,
                // so the save goes to "Wallpaper_App".
                ImageFileUtils.getInstance().setDirectoryName("Wallpaper_App");
                // -1 is the default when the extra is missing, so a border is drawn only when a
                // colour is supplied. A colour whose int value is -1 (opaque white, 0xFFFFFFFF) is
                // treated the same as no colour.
                int borderColor = activity.getIntent().getIntExtra("CUTOUT_EXTRA_BORDER_COLOR", -1);
                if (borderColor != -1) {
                    // getDrawingCache builds the bitmap from the preview layout as it looks now,
                    // with the panels already gone.
                    activity.saveBitmap(BitmapBorderUtils.addBorder(activity.previewLayout.getDrawingCache(), borderColor, 45));
                } else {
                    activity.saveBitmap(activity.previewLayout.getDrawingCache());
                }
                // Destroying both caches releases their bitmaps, so the next getDrawingCache call
                // rebuilds from the current drawing instead of reusing this capture.
                activity.previewLayout.destroyDrawingCache();
                activity.drawView.destroyDrawingCache();
                break;
        }
    }
}
