/*
 * Holds the root and six child views of one subscription-package row, so the adapter can reach the
 * name, price, period, discount, trial and container views through fields instead of finding them
 * on each bind.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of a subscription-package row (storage_package_list_item), as StoragePackageAdapter finds them. */
public final class StoragePackageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView discount;
    public final LinearLayout mainContainer;
    public final TextView name;
    public final TextView price;
    public final TextView timePeriod;
    public final TextView trial;

    /**
     * Takes each view already found and keeps it as given, with no null check, so a missing view
     * only shows up when its field is used.
     */
    public StoragePackageItemBinding(ConstraintLayout rootView, TextView discount, LinearLayout mainContainer,
                                     TextView name, TextView price, TextView timePeriod, TextView trial) {
        this.rootView = rootView;
        this.discount = discount;
        this.mainContainer = mainContainer;
        this.name = name;
        this.price = price;
        this.timePeriod = timePeriod;
        this.trial = trial;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
