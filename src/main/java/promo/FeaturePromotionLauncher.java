/*
 * Builds a vertical layout in code with a full-width image and, when given, a call-to-action text.
 * It wraps that layout in an AlertDialog and attaches one shared click listener to both views.
 */
package promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorberia.pentabitessentials.ads_manager.ActionClickListener;

/**
 * Shows a feature promotion as a dialog: the promotion image and, for non-blank text, a call-to-action. A tap on
 * either is handled by ActionClickListener's promotion action, which reports the click and dismisses the dialog.
 */
public final class FeaturePromotionLauncher {

    private FeaturePromotionLauncher() {
    }

    public static void launch(Activity activity, String featureName, String imagePath, String targetActivity,
                              String ctaText, String placeholder) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        content.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView action = new TextView(activity);
        // Null or whitespace-only text, such as "  ", leaves the text view out of the layout, so
        // only the image can be tapped.
        if (ctaText != null && !ctaText.trim().isEmpty()) {
            action.setText(ctaText);
            content.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The dialog is created before the listener because the listener receives it to dismiss
        // after a tap.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        ActionClickListener click = new ActionClickListener(activity, targetActivity, placeholder, featureName, dialog, 0);
        image.setOnClickListener(click);
        action.setOnClickListener(click);
        // Glide loads asynchronously, so the dialog shows at once and the image fills in when
        // loading finishes.
        Glide.with(activity).load(imagePath).into(image);
        dialog.show();
    }
}
