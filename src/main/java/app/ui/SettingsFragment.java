/*
 * Builds the settings screen and attaches a SettingsClickListener2 with its own index to each of
 * eight rows. onCreateView requires nine views and throws a NullPointerException naming the first
 * one absent from the layout. listener comes from the host in onAttach and is later used by the
 * purchase rows through the click listener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.wallpaper.R;

import listeners.SettingsListener;

public class SettingsFragment extends Fragment {

    /**
     * Null when the host does not implement SettingsListener. SettingsClickListener2 cases 4 and 5
     * cast it to MainActivity, so those rows need a MainActivity host.
     */
    public SettingsListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View inflate = inflater.inflate(R.layout.fragment_setting, container, false);

        // i tracks the ID being looked up, so the final exception names the first missing view.
        int i = R.id.get_pro_btn;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.get_pro_btn);
        if (frameLayout != null) {
            i = R.id.more_apps;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.more_apps);
            if (linearLayout != null) {
                i = R.id.privacy_policy;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);
                if (linearLayout2 != null) {
                    i = R.id.rate_us;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rate_us);
                    if (linearLayout3 != null) {
                        i = R.id.remove_ads;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.remove_ads);
                        if (linearLayout4 != null) {
                            i = R.id.restore_purchase;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.restore_purchase);
                            if (linearLayout5 != null) {
                                i = R.id.share;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.share);
                                if (linearLayout6 != null) {
                                    i = R.id.terms_of_use;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.terms_of_use);
                                    if (linearLayout7 != null) {
                                        i = R.id.top_image;
                                        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(inflate, R.id.top_image);
                                        if (photoView != null) {
                                            // The inflated root is the ConstraintLayout handed
                                            // back to the fragment system.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // Zooming is turned off so the top image does not
                                            // respond to pinch gestures.
                                            photoView.setZoomable(false);
                                            // Indices 0 to 7 map get-pro, more apps, privacy
                                            // policy, rate us, remove ads, restore purchase, share
                                            // and terms of use to the matching cases in
                                            // SettingsClickListener2. Reordering these indices
                                            // changes which action each row runs.
                                            frameLayout.setOnClickListener(new SettingsClickListener2(this, 0));
                                            linearLayout.setOnClickListener(new SettingsClickListener2(this, 1));
                                            linearLayout2.setOnClickListener(new SettingsClickListener2(this, 2));
                                            linearLayout3.setOnClickListener(new SettingsClickListener2(this, 3));
                                            linearLayout4.setOnClickListener(new SettingsClickListener2(this, 4));
                                            linearLayout5.setOnClickListener(new SettingsClickListener2(this, 5));
                                            linearLayout6.setOnClickListener(new SettingsClickListener2(this, 6));
                                            linearLayout7.setOnClickListener(new SettingsClickListener2(this, 7));
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; the ID is converted to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


}
