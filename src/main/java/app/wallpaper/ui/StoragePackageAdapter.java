/*
 * Lists subscription packages and marks one as selected through its background. Binding fills each
 * row from its SubscriptionPackageModel and records the row's mainContainer in containers by
 * position. selectItem then moves the selected background drawable from the old container to the
 * new one and gives the old one the unselected drawable. Position 1 is preselected on its first
 * bind, and view types, like item ids, equal the position.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.StoragePackageItemBinding;

import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.model.SubscriptionPackageModel;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;
import java.util.HashMap;

public final class StoragePackageAdapter extends ListAdapter {

    /**
     * The container that currently has the selected background; null until the first selection.
     */
    public LinearLayout selectedLayout;
    /**
     * Maps each position to its mainContainer and is filled as rows are bound; selectItem can only
     * reach rows already in it.
     */
    public final HashMap containers = new HashMap();

    public StoragePackageAdapter() {
        super(new SubscriptionDiffCallback());
    }

    // Moves the selected background from the previous container to the one at the given position.
    public final void selectItem(int i) {
        HashMap hashMap = this.containers;
        // A position that has not been bound yet is ignored, so the previous selection stays; for
        // example, selectItem(3) before row 3 is bound changes nothing.
        if (hashMap.get(i) != null) {
            LinearLayout linearLayout = (LinearLayout) hashMap.get(i);
            LinearLayout linearLayout2 = this.selectedLayout;
            if (linearLayout2 != null) {
                // Reselecting the current row first gives it the unselected drawable and then the
                // selected one again, so it ends up selected.
                linearLayout2.setBackground(ContextCompat.getDrawable(MyApplication.instance, R.drawable.unselected_storage_subscription_bg));
            }
            this.selectedLayout = linearLayout;
            linearLayout.setBackground(ContextCompat.getDrawable(MyApplication.instance, R.drawable.selected_storage_subscription_bg));
        }
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // A distinct view type per position keeps each holder tied to the position it was made
        // for.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppsKitSDKRecyclerBaseViewBinding appsKitSDKRecyclerBaseViewBinding = (AppsKitSDKRecyclerBaseViewBinding) viewHolder;
        StoragePackageItemBinding storagePackageItemBinding = (StoragePackageItemBinding) appsKitSDKRecyclerBaseViewBinding.binding;
        // The model and the map key both use the holder's absolute adapter position rather than
        // the i argument.
        SubscriptionPackageModel subscriptionPackageModel = (SubscriptionPackageModel) getItem(appsKitSDKRecyclerBaseViewBinding.getAbsoluteAdapterPosition());
        this.containers.put(appsKitSDKRecyclerBaseViewBinding.getAbsoluteAdapterPosition(), storagePackageItemBinding.mainContainer);
        storagePackageItemBinding.name.setText(subscriptionPackageModel.name);
        // A discount of "0" hides the label. Any other value such as "15" shows
        // as "15 % Discount".
        if (subscriptionPackageModel.discount.equals("0")) {
            // The check compares exact text: "00" or "0.0" would still be shown, the first as "00
            // % Discount".
            storagePackageItemBinding.discount.setVisibility(View.GONE);
        } else {
            storagePackageItemBinding.discount.setText(MessageFormat.format("{0} % Discount", subscriptionPackageModel.discount));
        }
        if (!subscriptionPackageModel.freeTrial) {
            // The trial label is hidden when the package has no free trial; otherwise it is left
            // as the layout sets it.
            storagePackageItemBinding.trial.setVisibility(View.GONE);
        }
        storagePackageItemBinding.price.setText(subscriptionPackageModel.price);
        storagePackageItemBinding.timePeriod.setText(subscriptionPackageModel.timePeriod);
        // The package at position 1 is preselected when nothing is selected yet.
        if (this.selectedLayout == null && appsKitSDKRecyclerBaseViewBinding.getAbsoluteAdapterPosition() == 1) {
            // This relies on the put above, since selectItem ignores positions not yet in
            // containers.
            selectItem(1);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.storage_package_list_item, viewGroup, false);
        // i2 tracks the id being checked, so the exception names the first child the layout lacks.
        int i2 = R.id.discount;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.discount);
        if (textView != null) {
            i2 = R.id.mainContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.mainContainer);
            if (linearLayout != null) {
                i2 = R.id.name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                if (textView2 != null) {
                    i2 = R.id.price;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.price);
                    if (textView3 != null) {
                        i2 = R.id.timePeriod;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.timePeriod);
                        if (textView4 != null) {
                            i2 = R.id.trial;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.trial);
                            if (textView5 != null) {
                                // The layout's root must be a ConstraintLayout for this cast.
                                return new AppsKitSDKRecyclerBaseViewBinding(new StoragePackageItemBinding((ConstraintLayout) inflate, textView, linearLayout, textView2, textView3, textView4, textView5));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
