/*
 * Binds the yes/no warning dialog's layout. inflate builds the view tree and looks up its five
 * children in order (banner_ad, description, no, title, yes), returning a binding only when every
 * one is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

/** Binding of the yes/no warning dialog (custom_dialog_layout): title, detail text, two buttons, banner. */
public final class WarningDialogBinding implements ViewBinding {
    /**
     * The field names differ from the layout ids: detailText is R.id.description, noButton is
     * R.id.no, titleText is R.id.title and yesButton is R.id.yes.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout bannerAd;
    public final TextView detailText;
    public final TextView noButton;
    public final TextView titleText;
    public final TextView yesButton;

    /**
     * The constructor is public, so a binding can also be built from views found elsewhere, which
     * skips the checks in inflate.
     */
    public WarningDialogBinding(ConstraintLayout rootView, FrameLayout bannerAd, TextView detailText,
            TextView noButton, TextView titleText, TextView yesButton) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.detailText = detailText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the dialog layout without a parent; a missing view throws, naming its id. */
    public static WarningDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.custom_dialog_layout, null, false);
        // missingId moves ahead with each lookup, so the thrown message names the first view that
        // was not found.
        int missingId = R.id.banner_ad;
        FrameLayout bannerAd = ViewBindings.findChildViewById(view, missingId);
        if (bannerAd != null) {
            missingId = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, missingId);
            if (description != null) {
                missingId = R.id.no;
                TextView no = ViewBindings.findChildViewById(view, missingId);
                if (no != null) {
                    missingId = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, missingId);
                    if (title != null) {
                        missingId = R.id.yes;
                        TextView yes = ViewBindings.findChildViewById(view, missingId);
                        if (yes != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException.
                            return new WarningDialogBinding((ConstraintLayout) view, bannerAd, description, no, title,
                                    yes);
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName turns that
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
