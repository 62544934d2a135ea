/*
 * Inflates the animation layout, wraps its root and the Lottie view in a SwitchableLayoutBinding
 * kept in the public binding field, makes the animation visible and returns the root as the
 * fragment's view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SwitchableLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorberia.wallpaper.R;

public class AnimationFragment extends Fragment {

    public SwitchableLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animation, container, false);
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation);
        // The layout must contain the animation view. Without it, creation fails with a
        // NullPointerException naming the resource ID instead of returning a partial view.
        if (animationView == null) {
            String resourceName = view.getResources().getResourceName(R.id.animation);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new SwitchableLayoutBinding((ConstraintLayout) view, animationView, 1);
        animationView.setVisibility(View.VISIBLE);
        return binding.rootView;
    }
}
