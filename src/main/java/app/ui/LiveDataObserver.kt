/*
 * Serves as one LiveData observer for five screens, choosing its behaviour by `kind` and casting
 * `target` to the matching type. Kind 0 opens a wallpaper list when the view model's liked flag is
 * true. Kinds 1 to 3 forward a font list, a loading state or a connectivity result. Any other kind
 * gates an S3 item behind purchase, ad or dialog before showing it, and then dismisses the loading
 * dialog. A target that does not match its kind throws ClassCastException on the first emission.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.adcolony.sdk.j3_2
import com.applovin.impl.l9_2
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.ai_module.MainCutOutActivity
import com.example.appboilerplate.model.SingleS3DataObject
import com.example.appboilerplate.model.WallpaperModel
import com.example.appboilerplate.utils.AppUtils
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import com.dorberia.wallpaper.R
import app.logging.CodecLogger
import app.wallpaper.ui.FontAdapter
import app.ai.listeners.DialogClickListener
import app.ai.listeners.DismissDialogTask
import app.ai.listeners.RunnableListener
import app.ai.listeners.ShowS3ObjectTask

class LiveDataObserver(@JvmField val target: Any, @JvmField val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // isLiked works as a one-shot trigger: created as false when absent, it opens the list
            // only while true and is set back to false before navigating, so a later emission
            // opens nothing until it is set true again.
            0 -> {
                val wallpaper = value as WallpaperModel?
                val fragment = target as CategoryFragment
                val viewModel = fragment.viewModel
                // viewModel!! throws NullPointerException if the fragment has no view model yet.
                if (viewModel!!.isLiked == null) {
                    viewModel.isLiked = MutableLiveData<Boolean>()
                    viewModel.isLiked.value = false
                }
                // A false or null flag ends this branch without selecting the emitted wallpaper.
                if (java.lang.Boolean.TRUE == viewModel.isLiked.value) {
                    if (viewModel.isLiked == null) {
                        viewModel.isLiked = MutableLiveData<Boolean>()
                        viewModel.isLiked.value = false
                    }
                    val isLiked = viewModel.isLiked
                    if (isLiked != null) {
                        isLiked.value = false
                    }
                    fragment.viewModel.selectWallpaper(wallpaper)
                    val transaction =
                        fragment.childFragmentManager.beginTransaction()
                    // Adds rather than replaces inside frag_container and records the change on
                    // the back stack, so Back removes the list.
                    transaction.add(R.id.frag_container, WallpaperListFragment())
                    transaction.addToBackStack(null)
                    transaction.commit()
                    return
                }
            }

            1 -> {
                (target as FontAdapter).submitList(value as List<Nothing>?)
            }

            2 -> {
                val isLoading = value as Boolean?
                val fragment = target as ImagePreviewFragment
                // Both null and false hide the progress bar with GONE.
                if (java.lang.Boolean.TRUE == isLoading) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.progressBar.setVisibility(View.GONE)
                }
            }

            3 -> {
                val isConnected = value as Boolean?
                AppsKitSDKBaseActivity.onInternetConnectivityResult(
                    target as AppsKitSDKBaseActivity,
                    isConnected
                )
            }

            else -> {
                val item = value as SingleS3DataObject?
                val activity = target as MainCutOutActivity
                // A null item shows nothing but still reaches the dialog dismissal below.
                if (item != null) {
                    // Type 0 is shown directly, and so is any type once the pro purchase is found.
                    // Otherwise type 1 waits for a rewarded ad, type 2 opens the subscription
                    // screen, and type 3 opens a dialog; any other type, such as 4, shows nothing.
                    if (item.type != 0) {
                        CodecLogger.getDailyInstance()
                        val purchased = CodecLogger.isProPurchased()
                        if (!purchased) {
                            if (item.type == 1) {
                                // The show task runs only through the listener handed to the
                                // rewarded-ad call.
                                val task = ShowS3ObjectTask(activity, item, 0)
                                AdsHelper.showRewardedAdForActivity(activity, RunnableListener(task, 1))
                            } else if (item.type == 2) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        UpdatedSubscriptionActivity::class.java
                                    )
                                )
                            } else if (item.type == 3) {
                                val task = ShowS3ObjectTask(activity, item, 1)
                                // The dialog's views come from casting interactor fields. The view
                                // from g gets a listener holding the show task and the dialog, the
                                // view from f_3 gets a DialogClickListener, and the FrameLayout
                                // from d hosts a banner.
                                val interactor = j3_2.J(activity.layoutInflater)
                                val showAlertDialog = AppsKitSDKUtils.showAlertDialog(
                                    activity, interactor,
                                    false,
                                    interactor.e_3 as ImageView?, null
                                )
                                (interactor.g as TextView).setOnClickListener(
                                    l9_2(
                                        activity,
                                        task,
                                        showAlertDialog,
                                        9
                                    )
                                )
                                (interactor.f_3 as TextView).setOnClickListener(
                                    DialogClickListener(
                                        activity,
                                        showAlertDialog,
                                        1
                                    )
                                )
                                val placeholder =
                                    AppUtils.wallpaperKey(22)
                                AdsManager.getInstance().showBanner(
                                    activity,
                                    interactor.d as FrameLayout, placeholder, false, 0, null
                                )
                            }
                        } else {
                            activity.showS3Object(item)
                        }
                    } else {
                        activity.showS3Object(item)
                    }
                }
                // Dismissal is posted to the UI thread and runs whenever a loading dialog exists,
                // whichever branch ran above.
                if (activity.loadingDialog != null) {
                    activity.runOnUiThread(DismissDialogTask(activity, 1))
                }
            }
        }
    }
}
