/*
 * A RecyclerView holder shared by the adapters here; each adapter stores its own view binding in
 * the binding field and casts it back when binding.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FavouriteViewHolder extends RecyclerView.ViewHolder {

    public FavouriteViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    public ViewBinding binding;

}
