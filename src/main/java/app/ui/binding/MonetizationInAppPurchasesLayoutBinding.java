package app.ui.binding;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/**
 * Views of the in-app purchases part of activity_subscription: the subtitle, the pager-style price
 * view and the recycler that lists the plans.
 */
public final class MonetizationInAppPurchasesLayoutBinding implements ViewBinding {
    public final View root;
    public final Object subTitle;
    public final Object viewPagePriceManager;
    public final Object priceSelectRecyclerNew;

    public MonetizationInAppPurchasesLayoutBinding(Activity activity) {
        root = activity.findViewById(R.id.main);
        subTitle = activity.findViewById(R.id.subTitle);
        viewPagePriceManager = activity.findViewById(R.id.viewPagePriceManager);
        priceSelectRecyclerNew = activity.findViewById(R.id.priceSelectRecyclerNew);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
