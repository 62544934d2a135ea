/*
 * Holds a root view with its image and description children, looked up once by ID when the holder
 * is built.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberia.wallpaper.R;

public final class WallpaperItemHolder {

    public final View root;
    public final ImageView image;
    public final TextView description;

    public WallpaperItemHolder(View root) {
        this.root = root;
        // findViewById returns null when the root has no view with that ID, so either field can be
        // null.
        image = (ImageView) root.findViewById(R.id.image);
        description = (TextView) root.findViewById(R.id.description);
    }
}
