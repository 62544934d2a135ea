/*
 * Shows a RecyclerView list of SingleLiveWallpaperModel items in which a null entry is a native-ad
 * slot. onCreateViewHolder looks up the required child views of live_wallpaper_list_itm and wraps
 * them in a LiveWallpaperItemBinding inside an AppsKitSDKRecyclerBaseViewBinding. onBindViewHolder
 * either shows the ad or fills the row: the like icon from the saved "LIVE_LIKED_WALLPAPERS" set,
 * work posted to the handler, the pro badge, and listeners for download, the whole row and the
 * like button. handler, placeholder and activity must be assigned before the first bind.
 */
package app.wallpaper.adapters

import app.ai.wallpaper.DialogActionListener2
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.logging.CodecLogger
import app.logging.isProPurchased
import callbacks.WallpaperItemListener as ItemListener
import com.adjust.sdk.a_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.k_2
import com.example.appboilerplate.model.SingleLiveWallpaperModel
import com.example.appboilerplate.utils.WallpaperRepository
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import com.dorberia.wallpaper.R
import com.vungle.ads.internal.ui.b_2
import app.ui.binding.LiveWallpaperItemBinding
import i0.l_2
import app.wallpaper.ui.WallpaperClickListener

class LiveWallpaperAdapter(diffCallback: DiffUtil.ItemCallback<SingleLiveWallpaperModel>) :
    ListAdapter<SingleLiveWallpaperModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @JvmStatic
        fun loadLikeIcon(model: SingleLiveWallpaperModel, likeIcon: ImageView) {
            val likeWallpapers =
                WallpaperRepository.getSharedInstance().getSavedWallpapers("LIVE_LIKED_WALLPAPERS")
            val cacheStrategy = l_2.e
            if (likeWallpapers != null && likeWallpapers.contains(model.path)) {
                (a_2.p(
                    R.drawable.selected_like_btn,
                    Glide.with(likeIcon.context.applicationContext),
                    cacheStrategy
                ) as RequestBuilder<*>).into(likeIcon)
            } else {
                (a_2.p(
                    R.drawable.non_selected_like_ic,
                    Glide.with(likeIcon.context.applicationContext),
                    cacheStrategy
                ) as RequestBuilder<*>).into(likeIcon)
            }
        }
    }

    /**
     * None of these lateinit fields has a default. onBindViewHolder reads handler, placeholder and
     * activity, and reading one before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemListener
    lateinit var handler: Handler
    lateinit var placeholder: String
    lateinit var activity: FragmentActivity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // root's layout params resolve against it.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.live_wallpaper_list_itm, parent, false)
        // Binds each required child view, remembering the id of the one looked up last
        var missingId = R.id.download
        val download = ViewBindings.findChildViewById<ImageView>(inflate, R.id.download)
        if (download != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(inflate, R.id.image)
            if (image != null) {
                missingId = R.id.like
                val likeIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.like)
                if (likeIcon != null) {
                    missingId = R.id.line
                    val line = ViewBindings.findChildViewById<View>(inflate, R.id.line)
                    if (line != null) {
                        missingId = R.id.main_ads_native
                        val adFrame = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.main_ads_native)
                        if (adFrame != null) {
                            missingId = R.id.options_menu
                            val optionsMenu = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.options_menu)
                            if (optionsMenu != null) {
                                missingId = R.id.pro
                                val proBadge = ViewBindings.findChildViewById<ImageView>(inflate, R.id.pro)
                                if (proBadge != null) {
                                    missingId = R.id.videoPlay
                                    val videoPlay = ViewBindings.findChildViewById<ImageView>(inflate, R.id.videoPlay)
                                    if (videoPlay != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        val inflate2 = LiveWallpaperItemBinding(
                                            inflate as ConstraintLayout,
                                            download,
                                            image,
                                            likeIcon,
                                            line,
                                            adFrame,
                                            optionsMenu,
                                            proBadge,
                                            videoPlay
                                        )
                                        return AppsKitSDKRecyclerBaseViewBinding(inflate2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returns null, naming missingId. Example: if every other view is
        // found but videoPlay is not, missingId was last set to R.id.videoPlay, so the message
        // names it.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as AppsKitSDKRecyclerBaseViewBinding
        // Both casts hold because onCreateViewHolder returns only an
        // AppsKitSDKRecyclerBaseViewBinding wrapping a LiveWallpaperItemBinding.
        val viewBinding = baseViewHolder.binding as LiveWallpaperItemBinding
        val item = getItem(baseViewHolder.getAbsoluteAdapterPosition())
        // An ad slot hides every wallpaper part, including videoPlay and line, and shows the
        // native ad.
        if (item == null) {
            viewBinding.image.setVisibility(View.GONE)
            viewBinding.videoPlay.setVisibility(View.GONE)
            viewBinding.line.setVisibility(View.GONE)
            viewBinding.optionsMenu.setVisibility(View.GONE)
            viewBinding.adFrame.setVisibility(View.VISIBLE)
            AdsManager.getInstance()
                .showNative(activity, viewBinding.adFrame, placeholder, true, R.layout.custom_native_view, null)
        } else {
            // Each view hidden for an ad slot is made visible again here, so a holder bound
            // earlier to the other kind of entry shows the right views.
            viewBinding.image.setVisibility(View.VISIBLE)
            viewBinding.videoPlay.setVisibility(View.VISIBLE)
            viewBinding.line.setVisibility(View.VISIBLE)
            viewBinding.optionsMenu.setVisibility(View.VISIBLE)
            viewBinding.adFrame.setVisibility(View.GONE)
            val likeBtn = viewBinding.likeIcon
            loadLikeIcon(item, likeBtn)
            // b_2 with this adapter, the item, the binding and 16 runs later on the handler's
            // looper, after this bind returns; loadLikeIcon has already run by then.
            handler.post(b_2(this, item, viewBinding, 16))
            val requestBuilder = Glide.with(activity.applicationContext)
            val proBadge = viewBinding.proBadge
            // The clear call on proBadge comes before the type checks, which may start a new Glide
            // load into the same view.
            requestBuilder.clear(k_2(proBadge))
            // Without pro, type 2 shows the badge, type 1 shows it with ad_rewarded_ic or
            // watch_ad_ic according to isAdRewarded for the path, and type 0 hides it. Other
            // types, and every type for pro users, keep the badge visibility from the previous
            // bind or the layout.
            if (!CodecLogger.getDailyInstance().isProPurchased()) {
                if (item.type == 2) {
                    proBadge.setVisibility(View.VISIBLE)
                } else if (item.type == 1) {
                    proBadge.setVisibility(View.VISIBLE)
                    Glide.with(activity.applicationContext)
                        .load(
                            if (WallpaperRepository.getSharedInstance().isAdRewarded(item.path)) {
                                R.drawable.ad_rewarded_ic
                            } else {
                                R.drawable.watch_ad_ic
                            }
                        )
                        .diskCacheStrategy(l_2.e)
                        .into(proBadge)
                } else if (item.type == 0) {
                    proBadge.setVisibility(View.GONE)
                }
            }
            // The download button and the whole row both get a BottomSheetDismisser with the item.
            // They are told apart by 0 and 1 and by ids such as "DownloadLive2" and
            // "LiveWallpaper2" at position 2.
            val downloadUniqueId = "DownloadLive" + position
            viewBinding.download.setOnClickListener(
                BottomSheetDismisser(
                    this,
                    downloadUniqueId,
                    AppsKitSDKEventType.ITEM,
                    item,
                    0
                )
            )
            val uniqueId = "LiveWallpaper" + position
            baseViewHolder.itemView.setOnClickListener(
                BottomSheetDismisser(
                    this,
                    uniqueId,
                    AppsKitSDKEventType.ITEM,
                    item,
                    1
                )
            )
            // Like click id, e.g. "LikeLive2"; WallpaperClickListener also gets the binding and 9.
            val likeUniqueId = "LikeLive" + position
            likeBtn.setOnClickListener(
                WallpaperClickListener(
                    this,
                    likeUniqueId,
                    AppsKitSDKEventType.ITEM,
                    item,
                    viewBinding,
                    9
                )
            )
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
}
