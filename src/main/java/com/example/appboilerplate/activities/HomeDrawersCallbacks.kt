/*
 * Handles callbacks for a HomeDrawersActivity. Purchase restore results update the stored
 * remove-ads flag in CodecLogger and FirebaseConfig and show a toast. Rating changes are copied
 * onto the activity, and dialog dismissal is forwarded to it. The purchase path always ends with
 * activity.refreshUi().
 */
package com.example.appboilerplate.activities

import com.android.billingclient.api.Purchase
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import com.willy.ratingbar.a_2
import app.logging.BillingResult as PurchaseQueryResult
import app.logging.CodecLogger
import app.logging.setAdRemoved
import com.dorberia.pentabitessentials.firebase.setAdsRemoved
import app.logging.ProductDetailsListener
import app.ui.DismissListener
import oblelia.OnRatingChangeListener
import com.dorberia.pentabitessentials.firebase.FirebaseConfig

/**
 * Callbacks of [HomeDrawersActivity]: result of restoring purchases,
 * rating changes and dialog dismissal.
 */
class HomeDrawersCallbacks(val activity: HomeDrawersActivity) : ProductDetailsListener,
  OnRatingChangeListener,
  DismissListener {

  override fun onProductDetailsResponse(result: PurchaseQueryResult?, purchases: List<Purchase>) {
    // Only purchases listing the "remove_ads" product change this flag, and each match overwrites
    // it, so the last matching purchase decides. A non-empty list with no match leaves it false
    // and shows the no-purchases toast.
    var hasRemoveAds = false

    if (!purchases.isEmpty()) {
      for (purchase in purchases) {
        for (product in purchase.e()) {
          if ("remove_ads" == product) {
            // True only when b() on that purchase returns 1.
            hasRemoveAds = purchase.b() == 1
            CodecLogger.getDailyInstance().setAdRemoved(hasRemoveAds)
            FirebaseConfig.getInstance().setAdsRemoved(hasRemoveAds)
          }
        }
      }
      if (hasRemoveAds) {
        AppsKitSDKUtils.makeToast(activity.getString(R.string.remove_ads_restored_successfully))
      } else {
        AppsKitSDKUtils.makeToast(activity.getString(R.string.no_purchases_to_restore))
      }
    } else {
      // An empty list clears the flag in both stores.
      CodecLogger.getDailyInstance().setAdRemoved(false)
      FirebaseConfig.getInstance().setAdsRemoved(false)
      AppsKitSDKUtils.makeToast(activity.getString(R.string.no_purchases_to_restore))
    }

    // Refresh UI through activity
    activity.refreshUi()
  }


  override fun onRatingChanged(ratingBar: a_2?, rating: Float, fromUser: Boolean) {
    // ratingBar and fromUser are ignored, so every change, whether made by the user or not,
    // replaces the stored rating.
    activity.rating = rating
  }


  override fun onDismiss() {
    activity.onDialogDismissed()
  }
}
