/*
 * Handles clicks on dialog buttons and wallpaper list items. Each constructor fixes the integer
 * mode and stores the two objects that one case of performAction casts back. Modes 0 to 5 come
 * from the dedicated dialog and activity constructors. Every other mode comes through the generic
 * adapter constructor, which passes its mode argument through unchanged. The actions either
 * dismiss a dialog and start an activity, billing or a callback, or publish the clicked wallpaper,
 * list or sticker through a view model's LiveData.
 */
package app.ai.wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapters.DoubleWallpaperAdapter;
import callbacks.WallpaperItemListener;

import adapters.AdWatchRunnable;
import app.wallpaper.ui.TrendingAdapter;
import app.wallpaper.ui.CategoryListAdapter;
import app.wallpaper.ui.FavouriteAdapter;
import app.wallpaper.ui.FavouriteViewHolder;
import app.wallpaper.ui.PopularAdapter;
import app.wallpaper.ui.PopularWallpaperAdapter;
import app.wallpaper.ui.WallpaperGroupAdapter;
import app.wallpaper.ui.StickersAdapter;
import app.wallpaper.ui.CategoryAdapter2;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.activities.AiWallpaperActivity;
import com.example.appboilerplate.activities.AppCallbackDispatcher;
import com.example.appboilerplate.activities.BuyCoinActivity;
import com.example.appboilerplate.activities.ExpoVideoPlayer;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.model.SingleDoubleWallpaperModel;
import com.example.appboilerplate.model.SingleS3DataObject;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.example.appboilerplate.utils.WallpaperMakerHelper;
import com.example.appboilerplate.utils.WallpaperSection;
import com.example.appboilerplate.utils.inapp.InAppPurchase;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;

import viewmodel.WallpaperViewModel;

import java.util.List;


// The mode picks which click action runs; data and extra hold that action's objects.
public final class DialogActionListener2 extends ThrottledClickListener {
    /**
     * For dialog modes this is the dialog to dismiss; for adapter modes it is the clicked model or
     * the view holder whose position is read at click time.
     */
    public final Object data;
    public final int mode;
    public final Object extra;


    /**
     * Generic constructor for modes 6 and up. The mode must match the types stored here (the
     * adapter as extra, the item as data), or the casts in performAction throw ClassCastException.
     * It passes null to super where the other constructors pass an activity or only an event name.
     */
    public DialogActionListener2(RecyclerView.Adapter adapter, String eventLabel,
                                 AppsKitSDKEventType type, Object item, int mode) {

        super(null, eventLabel, type);
        this.mode = mode;
        this.extra = adapter;
        this.data = item;
    }

    /**
     * Mode 0 is the coin button of the watch-ad dialog built in PromptActionListener. It dismisses
     * that dialog and opens BuyCoinActivity from the prompt fragment.
     */
    public DialogActionListener2(PromptFragment promptFragment, AdBaseActivity adBaseActivity, AppsKitSDKEventType eventType, AlertDialog dialog) {
        super(adBaseActivity, "watchAdBtn", eventType);
        this.mode = 0;
        this.data = dialog;
        this.extra = promptFragment;

    }

    /**
     * Mode 2 dismisses the dialog and starts AiWallpaperActivity from the given activity.
     */
    public DialogActionListener2(AlertDialog dialog, HomeDrawersActivity homeDrawersActivity) {
        super("generateNow");
        this.mode = 2;
        this.data = dialog;
        this.extra = homeDrawersActivity;

    }

    /**
     * Mode 5 is the "cross" button. It dismisses the dialog if there is one and then runs the
     * given runnable.
     */
    public DialogActionListener2(AdBaseActivity adBaseActivity, AppsKitSDKEventType eventType, AlertDialog alertDialog, Runnable runnable) {
        super(adBaseActivity, "cross", eventType);

        this.mode = 5;
        this.data = alertDialog;
        this.extra = runnable;


    }

    /**
     * Mode 4 is the "proceed" button. The first activity goes only to super; the second one is
     * kept as extra and is the one billing starts from.
     */
    public DialogActionListener2(AdBaseActivity adBaseActivity, AppsKitSDKEventType eventType, AlertDialog alertDialog, AdBaseActivity activity) {
        super(adBaseActivity, "proceed", eventType);

        this.mode = 4;
        this.data = alertDialog;
        this.extra = activity;


    }

    /**
     * Mode 1 asks the player to load the wallpaper named by the key.
     */
    public DialogActionListener2(ExpoVideoPlayer player, String wallpaperKey) {
        super("ViewWallpaper");
        this.mode = 1;
        this.data = player;
        this.extra = wallpaperKey;
    }


    /**
     * Mode 3 opens the camera through the helper and then dismisses the dialog.
     */
    public DialogActionListener2(WallpaperMakerHelper wallpaperMakerHelper, AlertDialog alertDialog) {
        super("SelectFromCamera");

        this.mode = 3;
        this.extra = wallpaperMakerHelper;
        this.data = alertDialog;
    }


    @Override
    public final void performAction(View view) {
        // Written into sectionData only by modes 6 and 7.
        WallpaperSection category = WallpaperSection.CATEGORY;
        switch (mode) {

            case 0:
                ((AlertDialog) data).dismiss();
                Fragment fragment = ((PromptFragment) extra);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context requireContext = fragment.requireContext();

                fragment.startActivity(new Intent(requireContext, BuyCoinActivity.class));
                break;
            case 1:
                ((ExpoVideoPlayer) data).wallpaperRequested = true;
                ((ExpoVideoPlayer) data).loadWallpaper(((String) extra));
                break;
            case 2:
                ((AlertDialog) data).dismiss();
                Context context = ((HomeDrawersActivity) extra);
                context.startActivity(new Intent(context, AiWallpaperActivity.class));
                break;
            case 3:
                // The camera is opened before the dialog is dismissed. openCamera is static and
                // takes the helper as its argument.
                WallpaperMakerHelper.openCamera(((WallpaperMakerHelper) extra));
                ((AlertDialog) data).dismiss();
                break;
            case 4:

                // Unlike modes 0 to 3, which call dismiss unconditionally, modes 4 and 5 tolerate
                // a null dialog and still carry on with their action.
                Dialog dialog2 = (AlertDialog) data;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }

                // Starts the purchase flow for the "remove_ads" product. The result goes to an
                // AppCallbackDispatcher built with 4.
                InAppPurchase.INSTANCE.startBillingFlow(((AdBaseActivity) extra), "remove_ads", false, new AppCallbackDispatcher(4));
                break;
            case 5:
                Dialog dialog3 = (AlertDialog) data;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                ((Runnable) extra).run();
                break;
            case 6:
                WallpaperViewModel wallpaperViewModel = ((CategoryListAdapter) extra).clickListener;

                // The section is overwritten with CATEGORY only when one is already set. If
                // getSection() returns null, sectionData is left as it is and the wallpaper is
                // still selected.
                if (wallpaperViewModel.getSection() != null) {
                    wallpaperViewModel.sectionData.setValue(category);
                }

                ((CategoryListAdapter) extra).clickListener.selectWallpaper(((WallpaperModel) data));
                break;
            case 7:
                WallpaperViewModel wallpaperViewModel2 = (((CategoryAdapter2) extra)).clickListener;
                if (wallpaperViewModel2.getSection() != null) {
                    wallpaperViewModel2.sectionData.setValue(category);
                }
                ((CategoryAdapter2) extra).clickListener.selectWallpaper(((WallpaperModel) (((CategoryAdapter2) extra).items.get(((FavouriteViewHolder) data).getAdapterPosition()))));
                break;
            case 8:

                FavouriteAdapter favouriteAdapter2 = (FavouriteAdapter) extra;


                WallpaperViewModel wallpaperViewModel5 = favouriteAdapter2.listener;
                List favouritesList = favouriteAdapter2.items;

                FavouriteViewHolder viewHolder = (FavouriteViewHolder) data;

                // The position is stored before the list is published. setValue delivers at once
                // to active observers, so observers reacting to the list already see the new
                // position. For example, clicking the third row stores 2 and publishes the whole
                // favourites list.
                wallpaperViewModel5.selectedPosition = viewHolder.getAdapterPosition();
                if (wallpaperViewModel5.wallpaperList == null) {
                    wallpaperViewModel5.wallpaperList = new MutableLiveData<>();
                }
                MutableLiveData mutableLiveData = wallpaperViewModel5.wallpaperList;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(favouritesList);
                }


                break;
            case 9:
                TrendingAdapter wallpaperAdapter2 =
                        (TrendingAdapter) extra;

                WallpaperViewModel
                        wallpaperViewModel4 =
                        wallpaperAdapter2.listener;

                WallpaperModel clickedModel = (WallpaperModel) wallpaperAdapter2.items.get(
                        ((FavouriteViewHolder) data).getAdapterPosition());

                // The LiveData is created lazily on first click so the value is never dropped.
                // Mode 14 does the same for its own view model.
                if (wallpaperViewModel4.clickedWallpaper == null) {
                    wallpaperViewModel4.clickedWallpaper =
                            new MutableLiveData<>();
                }
                MutableLiveData
                        mutableLiveData2 =
                        wallpaperViewModel4.clickedWallpaper;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue(clickedModel);
                }
                break;
            case 10:

                PopularWallpaperAdapter popularWallpaperAdapter = (PopularWallpaperAdapter) extra;
                WallpaperViewModel wallpaperViewModel7 = popularWallpaperAdapter.listener;
                WallpaperModel model = (WallpaperModel) data;

                // Unlike mode 8, the position is always reset to 0, because only the single model
                // is published. Clicking the fifth row still stores 0.
                wallpaperViewModel7.selectedPosition = 0;
                // If getSelectedWallpaper() returns null, the position is reset but no model is
                // published.
                if (wallpaperViewModel7.getSelectedWallpaper() != null) {
                    wallpaperViewModel7.getSelectedWallpaper().setValue(model);
                }
                break;
            case 11:

                PopularAdapter popularAdapter = (PopularAdapter) extra;
                WallpaperViewModel wallpaperViewModel6 = popularAdapter.viewModel;
                WallpaperModel popularModel = (WallpaperModel) popularAdapter.items.get(((FavouriteViewHolder) data).getAdapterPosition());

                wallpaperViewModel6.selectedPosition = 0;
                if (wallpaperViewModel6.getSelectedWallpaper() != null) {
                    wallpaperViewModel6.getSelectedWallpaper().setValue(popularModel);
                }
                break;
            case 12:
                ((StickersAdapter) extra).callback.selectedSticker.postValue((SingleS3DataObject) data);
                break;
            case 13:
                ((HomeDrawersActivity) ((WallpaperGroupAdapter) extra).adLoader).openWallpaper(2, (WallpaperModel) data, ((WallpaperGroupAdapter) extra).categoryName, "Trending");
                break;
            case 14:
                AdWatchRunnable adRunnable =
                        (AdWatchRunnable) extra;

                WallpaperViewModel
                        wallpaperViewModel3 =
                        adRunnable.viewModel;

                // The AdWatchRunnable held as extra supplies both the view model and the item
                // list, much like an adapter does.
                WallpaperModel trendingModel = (WallpaperModel) adRunnable.items.get(((FavouriteViewHolder) data).getAdapterPosition());

                if (wallpaperViewModel3.clickedWallpaper == null) {
                    wallpaperViewModel3.clickedWallpaper =
                            new MutableLiveData<>();
                }
                MutableLiveData
                        mutableLiveData3 =
                        wallpaperViewModel3.clickedWallpaper;
                if (mutableLiveData3 != null) {
                    mutableLiveData3.setValue(trendingModel);
                }
                break;
            case 15:
                int noneMode = AppUtils.MODE_NONE;
                // Only mode 15 and the default case count the click with AdsHelper before opening
                // the wallpaper.
                AdsHelper.incrementClickCount();
                DoubleWallpaperAdapter doubleWallpaperAdapter = (DoubleWallpaperAdapter) extra;
                SingleDoubleWallpaperModel model2 = (SingleDoubleWallpaperModel) data;
                doubleWallpaperAdapter.listener.openDoubleWallpaper(model2);
                break;
            // Runs for every mode not listed, including negative ones. Here extra must be the
            // app.wallpaper.adapters FavouriteAdapter, not the app.wallpaper.ui one used by mode
            // 8.
            default:
                int defaultMode = AppUtils.MODE_NONE;
                AdsHelper.incrementClickCount();
                app.wallpaper.adapters.FavouriteAdapter listAdapter = (app.wallpaper.adapters.FavouriteAdapter) extra;
                WallpaperItemListener listener5 = listAdapter.getListener();

                List currentList = listAdapter.getCurrentList();


                // The absolute position and the adapter's current list go together, so the slider
                // can start at the clicked item within that same list.
                listener5.openWallpaperSlider(((FavouriteViewHolder) data).getAbsoluteAdapterPosition(), currentList);


        }
    }
}
