/*
 * Looks up the coin-purchase views directly in an activity whose content is already set, rather
 * than inflating a layout itself. The constructor calls findViewById once per id, so it must run
 * after setContentView. Any id that is not in the content leaves its field null.
 */
package app.ui.binding;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/**
 * Views of activity_buy_coin: the price, price-per-coin, discount and old-price texts of the three
 * coin packs.
 */
public final class ActivityBuyCoinBinding implements ViewBinding {
    /**
     * Every field but root is typed Object, so callers cast each one to the widget type they
     * expect before using it.
     */
    public final View root;
    public final Object basicPriceSmall;
    public final Object growthPriceSmall;
    public final Object ultimatePriceSmall;
    public final Object basicEarnValue;
    public final Object growthEarnValue;
    public final Object ultimateEarnValue;
    public final Object bestValueGrowth;
    public final Object bestValueUltimate;
    public final Object mostPopularPriceOld;
    public final Object bestValuePriceOld;

    public ActivityBuyCoinBinding(Activity activity) {
        root = activity.findViewById(R.id.main);
        basicPriceSmall = activity.findViewById(R.id.basicPriceSmall);
        growthPriceSmall = activity.findViewById(R.id.growthPriceSmall);
        ultimatePriceSmall = activity.findViewById(R.id.ultimatePriceSmall);
        basicEarnValue = activity.findViewById(R.id.basicEarnValue);
        growthEarnValue = activity.findViewById(R.id.growthEarnValue);
        ultimateEarnValue = activity.findViewById(R.id.ultimateEarnValue);
        bestValueGrowth = activity.findViewById(R.id.bestValueGrowth);
        bestValueUltimate = activity.findViewById(R.id.bestValueUltimate);
        mostPopularPriceOld = activity.findViewById(R.id.mostPopularPriceOld);
        bestValuePriceOld = activity.findViewById(R.id.bestValuePriceOld);
    }

    @Override
    public View getRoot() {
        // Null if no view with id main is in the activity's content when the binding is built.
        return root;
    }
}
