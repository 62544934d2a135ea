/*
 * Inflates the slider screen detached from any parent and resolves its views by id in the private
 * constructor, which only inflate calls. Lookups happen once, at construction. An id missing from
 * the layout leaves its field null without error. loadingLayout is not looked up on its own but
 * copied from loadingView, so both names always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorberia.wallpaper.R;

/**
 * Views of activity_static_wallpaper_slider. toolbar is an android.widget.Toolbar held as a View;
 * loadingLayout and loadingView are the same overlay.
 */
public final class SliderScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ViewPager2 viewPager;
    public final ImageView placeholderView;
    public final View toolbar;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView deleteButton;
    public final LinearLayout actionLayout;
    public final ImageView likeButton;
    public final ImageView shareButton;
    public final LinearLayout bottomLayout;
    public final Button applyButton;
    public final FrameLayout bannerFrame;
    public final FrameLayout loadingView;
    public final FrameLayout loadingLayout;

    private SliderScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
        viewPager = rootView.findViewById(R.id.viewPager);
        placeholderView = rootView.findViewById(R.id.placeholderView);
        toolbar = rootView.findViewById(R.id.toolbar);
        backButton = rootView.findViewById(R.id.backButton);
        titleText = rootView.findViewById(R.id.titleText);
        deleteButton = rootView.findViewById(R.id.deleteButton);
        actionLayout = rootView.findViewById(R.id.actionLayout);
        likeButton = rootView.findViewById(R.id.likeButton);
        shareButton = rootView.findViewById(R.id.shareButton);
        bottomLayout = rootView.findViewById(R.id.bottomLayout);
        applyButton = rootView.findViewById(R.id.applyButton);
        bannerFrame = rootView.findViewById(R.id.bannerFrame);
        loadingView = rootView.findViewById(R.id.loadingView);
        // This must come after loadingView is assigned, because it copies that field's value
        // rather than looking the view up again.
        loadingLayout = loadingView;
    }

    public static SliderScreenBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout. The root is inflated without a
        // parent, so the caller attaches it.
        return new SliderScreenBinding((FrameLayout) inflater.inflate(R.layout.activity_static_wallpaper_slider, null, false));
    }

    @Override
    public View getRoot() {
        // The same FrameLayout that the constructor searched for every child view.
        return rootView;
    }
}
