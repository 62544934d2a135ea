/*
 * Reloads the banner ad for screen id 22 in the owner's activity whenever the dialog it is
 * attached to is dismissed. Both mode branches make the identical call, so mode does not change
 * the behaviour.
 */
package com.example.appboilerplate.utils

import android.content.DialogInterface
import com.dorberia.pentabitessentials.ads_manager.AdsManager

class DismissAdListener(
    val owner: WallpaperMakerHelper,
    val mode: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val owner = owner
        when (mode) {
            0 -> {
                val activity = owner.activity
                // This uses the same screen-22 ad key as the showBanner calls that fill the
                // dialogs' banner containers.
                AdsManager.getInstance().loadBanner(
                    false,
                    activity,
                    AppUtils.createAdKeyFromScreenId(22),
                    false,
                    0,
                    null,
                )
            }
            else -> {
                val activity = owner.activity
                AdsManager.getInstance().loadBanner(
                    false,
                    activity,
                    AppUtils.createAdKeyFromScreenId(22),
                    false,
                    0,
                    null,
                )
            }
        }
    }
}
