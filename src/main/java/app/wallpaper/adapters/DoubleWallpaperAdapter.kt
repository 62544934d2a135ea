/*
 * Shows a RecyclerView list of SingleDoubleWallpaperModel items in which a null entry stands for a
 * native-ad slot. onCreateViewHolder wraps the required child views of double_wallpaper_list_itm
 * in a DoubleWallpaperItemBinding held by an AppsKitSDKRecyclerBaseViewBinding, and
 * onBindViewHolder casts back to both types before filling the row. The caller must assign
 * handler, activity and placeholder before the first bind, because binding reads them. A row's
 * like icon follows the saved "DOUBLE_LIKED_WALLPAPERS" set, and its pro badge follows the item
 * type and the user's pro status.
 */
package app.wallpaper.adapters

import app.ai.wallpaper.DialogActionListener2
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.View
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
import com.example.appboilerplate.model.SingleDoubleWallpaperModel
import com.example.appboilerplate.utils.WallpaperRepository
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding
import com.dorberia.wallpaper.R
import com.vungle.ads.internal.ui.b_2
import app.ui.binding.DoubleWallpaperItemBinding
import i0.l_2
import app.wallpaper.ui.WallpaperClickListener

class DoubleWallpaperAdapter(diffCallback: DiffUtil.ItemCallback<SingleDoubleWallpaperModel>) :
    ListAdapter<SingleDoubleWallpaperModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @JvmStatic
        fun loadLikeIcon(model: SingleDoubleWallpaperModel, likeIcon: ImageView) {
            val likeWallpapers =
                WallpaperRepository.getSharedInstance().getSavedWallpapers("DOUBLE_LIKED_WALLPAPERS")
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
     * None of the four lateinit fields has a default; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemListener
    lateinit var handler: Handler
    lateinit var activity: FragmentActivity
    lateinit var placeholder: String
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.double_wallpaper_list_itm, parent, false)
        // Binds each required child view, remembering the id of the one looked up last
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.like
            val likeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.like)
            if (likeIcon != null) {
                missingId = R.id.main_ads_native
                val adFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_ads_native)
                if (adFrame != null) {
                    missingId = R.id.options_menu
                    val optionsMenu = ViewBindings.findChildViewById<LinearLayout>(view, R.id.options_menu)
                    if (optionsMenu != null) {
                        missingId = R.id.pro
                        val proBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.pro)
                        if (proBadge != null) {
                            val bind = DoubleWallpaperItemBinding(
                                view as ConstraintLayout,
                                image,
                                likeIcon,
                                adFrame,
                                optionsMenu,
                                proBadge
                            )
                            return AppsKitSDKRecyclerBaseViewBinding(bind)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that lookup's id.
        // Example: if R.id.options_menu is absent, missingId was set to it just before the failed
        // lookup, so the message names options_menu.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because onCreateViewHolder returns only an
        // AppsKitSDKRecyclerBaseViewBinding wrapping a DoubleWallpaperItemBinding.
        val baseViewHolder = holder as AppsKitSDKRecyclerBaseViewBinding
        val viewBinding = baseViewHolder.binding as DoubleWallpaperItemBinding
        val item = getItem(baseViewHolder.getAdapterPosition())
        // A null entry is an ad slot. The image and options menu are hidden and the native ad is
        // shown in adFrame.
        if (item == null) {
            viewBinding.image.setVisibility(View.GONE)
            viewBinding.optionsMenu.setVisibility(View.GONE)
            viewBinding.adFrame.setVisibility(View.VISIBLE)
            AdsManager.getInstance()
                .showNative(activity, viewBinding.adFrame, placeholder, true, R.layout.custom_native_view, null)
        } else {
            // Visibility is set in both branches so a holder last bound for the other kind of
            // entry shows only the right views.
            viewBinding.image.setVisibility(View.VISIBLE)
            viewBinding.optionsMenu.setVisibility(View.VISIBLE)
            viewBinding.adFrame.setVisibility(View.GONE)
            // b_2 with this adapter, the item, the binding and 15 runs later on the handler's
            // looper, after this bind has returned.
            handler.post(b_2(this, item, viewBinding, 15))
            // Click id for the image, e.g. "DoubleWallpaper3" at position 3; DialogActionListener2
            // also gets the item and 15.
            val uniqueId = "DoubleWallpaper" + position
            viewBinding.image.setOnClickListener(
                DialogActionListener2(
                    this,
                    uniqueId,
                    AppsKitSDKEventType.ITEM,
                    item,
                    15
                )
            )
            val likeBtn = viewBinding.likeIcon
            loadLikeIcon(item, likeBtn)
            val requestBuilder = Glide.with(activity.applicationContext)
            val proBadge = viewBinding.proBadge
            // The clear call on proBadge comes before the type checks, which may start a new Glide
            // load into the same view.
            requestBuilder.clear(k_2(proBadge))
            // Only users without pro reach these checks. Type 2 shows the badge, type 1 shows it
            // with ad_rewarded_ic or watch_ad_ic depending on isAdRewarded for the path, and type
            // 0 hides it. Other types, and every type for pro users, keep the badge visibility
            // from before.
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
            // Like click id, e.g. "LikeDouble3"; WallpaperClickListener also gets the binding and
            // 7.
            val likeUniqueId = "LikeDouble" + position
            likeBtn.setOnClickListener(
                WallpaperClickListener(
                    this,
                    likeUniqueId,
                    AppsKitSDKEventType.ITEM,
                    item,
                    viewBinding,
                    7
                )
            )
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position. onCreateViewHolder ignores viewType and builds the same layout each time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
