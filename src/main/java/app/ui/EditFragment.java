/*
 * Builds a directional nudge panel. onCreateView checks that each required child view exists,
 * wraps them in a binding and registers the fragment as a click listener. onClick turns an arrow
 * press into a move call on the host's DirectionListener and highlights the pressed button. The
 * listener is set in onAttach only when the host context implements DirectionListener. The
 * highlighted button is carried between clicks in selectedView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import callbacks.DirectionListener;
import com.adcolony.sdk.j3_2;
import com.dorberia.wallpaper.R;

public class EditFragment extends Fragment implements View.OnClickListener {
    public j3_2 binding;
    public DirectionListener listener;
    /**
     * Last pressed button. It is null until the first click, then holds the view most recently
     * passed to onClick.
     */
    public ImageView selectedView = null;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that don't implement DirectionListener leave listener null, and onClick calls it
        // without a check on every arrow press.
        if (context instanceof DirectionListener) {
            listener = (DirectionListener) context;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit, container, false);
        // missingId is set just before each lookup, so when a lookup fails it already holds the
        // missing view's ID. For example, if the cancel view is absent, the walk stops with
        // missingId = R.id.cancel.
        int missingId = R.id.bar;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bar) != null) {
            missingId = R.id.cancel;
            ImageView cancel = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                missingId = R.id.down_btn;
                ImageView downBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.down_btn);
                if (downBtn != null) {
                    missingId = R.id.left_btn;
                    ImageView leftBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.left_btn);
                    if (leftBtn != null) {
                        missingId = R.id.right_btn;
                        ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.right_btn);
                        if (rightBtn != null) {
                            missingId = R.id.title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                missingId = R.id.up_btn;
                                ImageView upBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.up_btn);
                                if (upBtn != null) {
                                    // The bar and title views are only checked for presence; they
                                    // are not passed to the binding.
                                    binding = new j3_2((ConstraintLayout) view, cancel, downBtn, leftBtn, rightBtn,
                                            upBtn, 4);
                                    upBtn.setOnClickListener(this);
                                    ((ImageView) binding.e_3).setOnClickListener(this);
                                    ((ImageView) binding.g).setOnClickListener(this);
                                    ((ImageView) binding.f_3).setOnClickListener(this);

                                    ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this, 0));
                                    return (ConstraintLayout) binding.c;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        // Each arrow moves by 5 units: up is (0, -5), down (0, 5), right (5, 0), left (-5, 0). Any
        // other ID skips the move but is still highlighted below.
        int id = view.getId();
        if (id == R.id.up_btn) {
            listener.move(0, -5);
        } else if ((id == R.id.down_btn)) {
            listener.move(0, 5);
        } else if ((id == R.id.right_btn)) {
            listener.move(5, 0);
        } else if ((id == R.id.left_btn)) {
            listener.move(-5, 0);
        }

        // Update the previous selected view's appearance
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent)); // Reset background
        }

        // Update the current selected view's appearance
        selectedView = (ImageView) view;
        selectedView.setSelected(true);
        selectedView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.font_bg)); // Set selected background

    }

}
