/*
 * Each menu item id picks a label for ThrottledClickListener and an action run on click. The
 * actions are the credits screen, a remove-ads dialog, a coming-soon toast, wallpaper creation,
 * the AI wall art screen, or the subscription screen. The label and the action come from two
 * separate when blocks on the same itemId, so a new item needs an entry in both.
 */
package app.ai.listeners

import android.content.Intent
import android.view.View
import com.example.appboilerplate.activities.HomeDrawersActivity
import com.example.appboilerplate.activities.MyCreditsActivity
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.ai_module.MainAI2Activity
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R

class MenuItemClickListener(private val activity: MainAI2Activity, private val itemId: Int) :
    ThrottledClickListener(
        when (itemId) {
            2 -> {
                "AIWallArt"

            }
            1 -> {
                "Credits"

            }
            5 -> {
                "Pro"

            }
            4 -> {
                "MarketPlace"

            }
            3 -> {
                "CreateWallpaper"

            }
            else -> {
                "RemoveAds"

            }
        }
    ) {
    override fun performAction(v: View) {

        // Performs the action after ThrottledClickListener decides a click passes. Id 5 and any
        // unlisted id fall to the subscription screen.
        when (itemId){

            1 -> {
                val creditsIntent =
                    Intent(activity, MyCreditsActivity::class.java)
                activity.startActivity(creditsIntent)
            }
            0 -> {
                // The runnable is built with case 1, so when run it shows the
                // DiscountDialogFragment.
                AppUtils.showRemoveAdsDialog(activity,MainActivityRunnable(activity,1))
            }
            4 -> {
                val toast: String =
                    activity.getString(R.string.this_feature_is_coming_soon)
                AppsKitSDKUtils.makeToast(toast)
            }
            3 -> {
                activity.makeWallpaperHelper.makeWallpaper()
            }
            2 -> {
                val intent = Intent(
                    activity,
                    HomeDrawersActivity::class.java
                )
                activity.startActivity(intent)
            }
            else -> {
                val proIntent = Intent(
                    activity,
                    UpdatedSubscriptionActivity::class.java
                )
                activity.startActivity(proIntent)
            }
        }

    }
}
