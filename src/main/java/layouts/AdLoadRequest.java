package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.wallpaper.R;

/**
 * View binding for two layouts. The exit dialog keeps its banner container, the "no" text as
 * contentView and the "yes" text as confirmView; the wallpaper list keeps its RecyclerView as
 * contentView. Fields are plain Object, so callers cast them.
 */
public final class AdLoadRequest implements ViewBinding {
    public final Object root;
    public final Object bannerContainer;
    public final Object contentView;
    public final Object confirmView;

    public AdLoadRequest(ConstraintLayout root, FrameLayout bannerContainer, TextView contentView, TextView confirmView) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.contentView = contentView;
        this.confirmView = confirmView;
    }

    private AdLoadRequest(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.bannerContainer = null;
        this.contentView = list;
        this.confirmView = null;
    }

    /** Inflates the wallpaper list into container without attaching it. */
    public static AdLoadRequest inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        int id = R.id.favourite_recycler_view;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new AdLoadRequest((ConstraintLayout) view, list);
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
