/*
 * Shows a RecyclerView list of SingleWallpaperModel favourites, compared with
 * FavouriteDiffCallback, in which a null entry is a native-ad slot. The constructor takes the
 * activity, listener and ad placeholder and creates a main-looper Handler, so the adapter is ready
 * once built. Each FavouriteViewHolder gets its PopularItemBinding right after creation.
 * onBindViewHolder then uses that binding to show either the ad or the wallpaper, with its pro
 * badge and a click listener.
 */
package app.wallpaper.adapters

import app.ai.wallpaper.DialogActionListener2
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.logging.CodecLogger
import app.logging.isProPurchased
import callbacks.WallpaperItemListener as ItemListener
import com.bumptech.glide.Glide
import com.example.appboilerplate.model.SingleWallpaperModel
import com.example.appboilerplate.utils.WallpaperRepository
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.wallpaper.R
import com.vungle.ads.internal.ui.b_2
import app.ui.binding.PopularItemBinding
import i0.l_2
import app.wallpaper.ui.FavouriteViewHolder

class FavouriteAdapter(
    context: FragmentActivity,
    listener: ItemListener,
    placeholder: String
) :
    ListAdapter<SingleWallpaperModel, RecyclerView.ViewHolder>(FavouriteDiffCallback()) {
    val listener: ItemListener
    val activity: FragmentActivity
    /**
     * Prefix of each row's click id, e.g. "Favourite4" at position 4. Because it is a var, a new
     * value applies to rows bound afterwards.
     */
    var title = "Favourite"
    val handler: Handler
    val placeholder: String

    init {
        // Bound to the main looper, so work posted during bind runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        this.placeholder = placeholder
        this.activity = context
        this.listener = listener
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 2 for a null ad slot and 1 for a wallpaper. onCreateViewHolder ignores viewType,
        // so both kinds use the same layout and the value only keeps the two kinds in separate
        // recycled pools.
        return if (currentList[position] == null) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = PopularItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent
        )
        // binding is assigned right after construction because onBindViewHolder reads it with !!
        // and would throw NullPointerException if it were unset.
        val holder = FavouriteViewHolder(inflate.rootView)
        holder.binding = inflate
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FavouriteViewHolder
        val viewBinding = holder.binding as PopularItemBinding?
        val item = getItem(holder.absoluteAdapterPosition)
        // The like icon is hidden on every row, ad or wallpaper.
        viewBinding!!.likeIcon.visibility = View.GONE
        if (item == null) {
            viewBinding.imageView.visibility = View.GONE
            viewBinding.proBadge.visibility = View.GONE
            viewBinding.adFrame.visibility = View.VISIBLE
            val adsManager = AdsManager.getInstance()
            val fragmentActivity = activity
            val llAdContainer = viewBinding.adFrame
            adsManager.showNative(
                fragmentActivity,
                llAdContainer,
                placeholder,
                true,
                R.layout.custom_native_view,
                null
            )
        } else {
            viewBinding.imageView.visibility = View.VISIBLE
            viewBinding.adFrame.visibility = View.GONE
            // b_2 with this adapter, the item, the binding and 17 runs later on the main thread,
            // after this bind returns.
            handler.post(b_2(this, item, viewBinding, 17))
            // This runs only for users without pro. Type 2 shows the badge, and type 1 shows it
            // with the rewarded or watch-ad icon for the path. Other types hide it.
            if (!CodecLogger.getDailyInstance().isProPurchased) {
                if (item.type == 2) {
                    viewBinding.proBadge.visibility = View.VISIBLE
                } else if (item.type == 1) {
                    viewBinding.proBadge.visibility = View.VISIBLE
                    Glide.with(activity.applicationContext)
                        .load(
                            if (WallpaperRepository.getSharedInstance().isAdRewarded(item.path)) {
                                R.drawable.ad_rewarded_ic
                            } else {
                                R.drawable.watch_ad_ic
                            }
                        )
                        .diskCacheStrategy(l_2.e)
                        .into(viewBinding.proBadge)
                } else {
                    viewBinding.proBadge.visibility = View.GONE
                }
            }
            val uniqueId = title + position
            // The whole row is clickable; DialogActionListener2 receives the holder rather than
            // the item, along with the id and 16.
            holder.itemView.setOnClickListener(
                DialogActionListener2(
                    this@FavouriteAdapter,
                    uniqueId,
                    AppsKitSDKEventType.ITEM,
                    holder,
                    16
                )
            )
        }
    }
}
