/*
 * Shows a list of SingleWallpaperModel items for StaticWallpaperSliderActivity in which a null
 * entry is a banner-ad slot. onCreateViewHolder wraps a SelectedWallpaperItemBinding in an
 * AppsKitSDKRecyclerBaseViewBinding. onBindViewHolder then either shows a banner or loads the
 * thumbnail and sets the pro badge. activity and imageLoader are lateinit and must be assigned
 * before the first bind, and getWallpaperAt gives callers an item even for a position outside the
 * list.
 */
package app.wallpaper.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.logging.CodecLogger
import app.logging.isProPurchased
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.appboilerplate.activities.StaticWallpaperSliderActivity
import com.example.appboilerplate.model.SingleWallpaperModel
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.WallpaperManager2
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import com.dorberia.wallpaper.R
import app.ui.binding.SelectedWallpaperItemBinding

class StaticWallpaperAdapter(diffCallback: DiffUtil.ItemCallback<SingleWallpaperModel>) :
    ListAdapter<SingleWallpaperModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Returns the item at position. If getItem throws, for example for position 5 in a three-item
     * list, it falls back to the first item, or to null when the list is empty.
     */
    fun getWallpaperAt(position: Int): SingleWallpaperModel? {
        var allData: SingleWallpaperModel? = null
        return try {
            getItem(position)
        } catch (ex: Exception) {
            if (currentList != null && !currentList.isEmpty()) {
                allData = getItem(0)
            }
            allData
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position has its own view type, so a holder is only reused at the same position;
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Both are read in onBindViewHolder; reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: StaticWallpaperSliderActivity
    lateinit var imageLoader: RequestOptions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppsKitSDKRecyclerBaseViewBinding(
            SelectedWallpaperItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as AppsKitSDKRecyclerBaseViewBinding
        val viewBinding = baseViewHolder.binding as SelectedWallpaperItemBinding
        // A null entry is a banner slot. The badge and image are hidden and the banner is shown in
        // adContainer.
        val item = getItem(baseViewHolder.getAbsoluteAdapterPosition())
        if (item == null) {
            viewBinding.proBadge.setVisibility(View.GONE)
            viewBinding.selectedImage.setVisibility(View.GONE)
            viewBinding.adContainer.setVisibility(View.VISIBLE)
            val key11 = AppUtils.wallpaperKey(31)
            AdsManager.getInstance().showBanner(activity, viewBinding.adContainer, key11, false, 0, null)
        } else {
            viewBinding.selectedImage.setVisibility(View.VISIBLE)
            viewBinding.adContainer.setVisibility(View.GONE)
            // The thumbnail is center-cropped at a 767 by 1460 target size, with
            // large_place_holder shown while loading. Options set in imageLoader are applied after
            // these and take precedence over them.
            val apply = Glide.with(activity.applicationContext)
                .load(item.getThumbnailPath())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .override(767, 1460)
                .apply(this.imageLoader)
                .placeholder(R.drawable.large_place_holder)
            apply.into(viewBinding.selectedImage)
            // Without pro, type 2 shows the badge and returns, and type 1 shows it with
            // ad_rewarded_ic or watch_ad_ic according to WallpaperManager2.isAdRewarded. Other
            // types, and pro users, keep the badge visibility as the previous bind or the layout
            // left it.
            if (item.type == 2 && !CodecLogger.getDailyInstance().isProPurchased()) {
                viewBinding.proBadge.setVisibility(View.VISIBLE)
                return
            }
            if (item.type == 1 && !CodecLogger.getDailyInstance().isProPurchased()) {
                viewBinding.proBadge.setVisibility(View.VISIBLE)
                Glide.with(activity.applicationContext).load(
                    if (WallpaperManager2.isAdRewarded(item.path)) {
                        R.drawable.ad_rewarded_ic
                    } else {
                        R.drawable.watch_ad_ic
                    }
                ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewBinding.proBadge)
            }
        }
    }
}
