/*
 * Maps the watermark screen's buttons to AIWaterMarkActivity. SAVE_WITH_WATERMARK saves under the
 * "with_water_mark" key, which is also the extra name AiStickerClickListener uses.
 * SAVE_WITHOUT_WATERMARK shows a rewarded ad, passing the activity for both activity arguments.
 * Every other value goes back. The same action picks the event name given to
 * ThrottledClickListener; unknown values are named "SaveWithWaterMark" but still act as back.
 */
package app.ai.listeners

import android.view.View
import com.example.appboilerplate.ai_module.AIWaterMarkActivity
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.ThrottledClickListener
import com.dorberia.pentabitessentials.ads_manager.AdsHelper

class WaterMarkClickListener(val activity: AIWaterMarkActivity, val action: Int) :
    ThrottledClickListener(
        when (action) {
            SAVE_WITHOUT_WATERMARK -> "SaveWithoutWaterMark"
            BACK -> "Back"
            else -> "SaveWithWaterMark"
        }
    ) {

    override fun performAction(view: View) {
        val `activity` = this.activity
        val action = this.action
        when (action) {
            SAVE_WITH_WATERMARK -> `activity`.saveImage("with_water_mark")
            SAVE_WITHOUT_WATERMARK -> AdsHelper.showRewardedAd(
                `activity`, `activity`, AppUtils.getAdsKey(
                    18
                )
            )

            else -> `activity`.onBackPressed()
        }
    }

    companion object {
        const val SAVE_WITH_WATERMARK: Int = 0
        const val SAVE_WITHOUT_WATERMARK: Int = 1
        const val BACK: Int = 2
    }
}
