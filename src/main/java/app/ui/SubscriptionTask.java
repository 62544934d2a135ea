/*
 * A Runnable that reads formatted price strings from a list of product entries, choosing what to
 * do by an int mode. Mode 0 strips the first product's purchase offer price with
 * removeNumbersAndPeriods and logs the result under the CustomDiscountDialog tag. Modes 1, 2 and
 * any unlisted value strip the price of the first pricing phase of the first offer of the first
 * product and discard the result. Mode 3, which the one-argument constructor sets, passes the
 * whole list to I2.a.
 */
package app.ui;

import com.inmobi.media.I2;
import app.logging.ProductInfo;
import app.logging.ProductOffer;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;

public final class SubscriptionTask
implements Runnable {
    public final int mode;
    /**
     * A raw list whose elements are cast to ProductInfo. Every mode except 3 calls get(0), so an
     * empty list throws IndexOutOfBoundsException.
     */
    public final ArrayList products;

    public SubscriptionTask(ArrayList arrayList) {
        this.mode = 3;
        this.products = arrayList;
    }

    /**
     * The third argument is not stored.
     */
    public SubscriptionTask(ArrayList arrayList, int mode, Object object) {
        this.mode = mode;
        this.products = arrayList;
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Java checks the explicit labels first, so this branch handles every mode except 0
            // through 3.
            default: {
                // Each step takes index 0 (product, then offer, then phase), so an empty list at
                // any level throws before a price is read.
                AppsKitSDKUtils.removeNumbersAndPeriods(((ProductOffer) ((c0.l_2) ((ProductInfo) this.products.get((int) 0)).offers.get((int) 0)).phases.phaseList.get((int) 0)).formattedPrice);
                return;
            }
            case 3: {
                I2.a(this.products);
                return;
            }
            case 2: {
                AppsKitSDKUtils.removeNumbersAndPeriods(((ProductOffer) ((c0.l_2) ((ProductInfo) this.products.get((int) 0)).offers.get((int) 0)).phases.phaseList.get((int) 0)).formattedPrice);
                return;
            }
            case 1: {
                AppsKitSDKUtils.removeNumbersAndPeriods(((ProductOffer) ((c0.l_2) ((ProductInfo) this.products.get((int) 0)).offers.get((int) 0)).phases.phaseList.get((int) 0)).formattedPrice);
                return;
            }
            // Case 0 is the last label and has no statements, so control drops out of the switch
            // to the log below. It is the only mode that logs.
            case 0: 
        }
        String price = AppsKitSDKUtils.removeNumbersAndPeriods(((ProductInfo) this.products.get((int) 0)).getPurchaseOffer().formattedPrice);
        AnalyticsLogger.getInstance().logWithTag("CustomDiscountDialog", AppsKitSDKLogType.INFO, "onSubscriptionPriceFormatFinalize  " + price);
    }
}
