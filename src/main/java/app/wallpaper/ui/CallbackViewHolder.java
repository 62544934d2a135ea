/*
 * Holds one RecyclerView row's state as public fields: three no-argument callbacks, two flags, and
 * a title view and an icon view. Nothing here sets them apart from wrapping the item view.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class CallbackViewHolder extends RecyclerView.ViewHolder {
    public Function0 onPrimaryClick;
    public Function0 onSecondaryClick;
    public Function0 onDismiss;
    public boolean isChecked;
    public boolean isExpanded;
    public TextView titleView;
    public ImageView iconView;

    public CallbackViewHolder(View view) {
        super(view);
    }
}
