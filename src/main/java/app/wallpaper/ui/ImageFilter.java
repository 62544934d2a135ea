/*
 * Keeps the base adapter's list of icon items in step with the editor. It swaps in new drawables
 * by title and mirrors layer swaps made in the sticker view, refreshing only the rows that
 * changed.
 */
package app.wallpaper.ui;

import android.graphics.drawable.Drawable;

import base.BaseItemAdapter;
import callback.ActivityCallback;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.model.IconItemModel;
import com.example.appboilerplate.utils.UndoRedoManager;

import java.util.ArrayList;
import java.util.Collections;

public final class ImageFilter extends BaseItemAdapter implements UndoRedoManager.LayerListener {

    public final AdBaseActivity activity;
    // The editor told of picks in the list (the same object as activity).
    public final ActivityCallback listener;

    public ImageFilter(ArrayList arrayList, ActivityCallback callback) {
        super(arrayList);
        // The callback must also be an AdBaseActivity, or this cast throws ClassCastException.
        this.activity = (AdBaseActivity) callback;
        this.listener = callback;
        arrayList.size();
    }

    public final void updateDrawableByKey(String str, Drawable drawable) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.items;
            if (i >= arrayList.size()) {
                return;
            }
            // Every item whose title matches is updated, so items sharing a title all get the new
            // drawable, and each changed row is refreshed separately.
            if (((IconItemModel) arrayList.get(i)).title.equals(str)) {
                ((IconItemModel) arrayList.get(i)).drawable = drawable;
                notifyItemChanged(i);
            }
            i++;
        }
    }

    /**
     * Swaps two layer rows, as the sticker view swapped the two layers. Out-of-range positions are
     * ignored.
     */
    @Override
    public final void onStickersSwapped(int from, int to) {
        ArrayList arrayList = this.items;
        if (from < 0 || to < 0 || from >= arrayList.size() || to >= arrayList.size()) {
            return;
        }
        Collections.swap(arrayList, from, to);
        // Both rows are refreshed because a swap changes the content at two fixed positions rather
        // than moving a row.
        notifyItemChanged(from);
        notifyItemChanged(to);
    }
}

