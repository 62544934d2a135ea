/*
 * RecyclerView view holder that keeps its ViewBinding, so adapters can reach any bound view
 * without further lookups.
 */
package com.dorberia.pentabitessentials.views;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

@Keep
public class AppsKitSDKRecyclerBaseViewBinding extends RecyclerView.ViewHolder {
    public ViewBinding binding;

    public AppsKitSDKRecyclerBaseViewBinding(@NonNull ViewBinding binding) {
        // The binding's root becomes the holder's itemView, so the binding must already be
        // inflated and non-null.
        super(binding.getRoot());
        this.binding = binding;
    }
}
