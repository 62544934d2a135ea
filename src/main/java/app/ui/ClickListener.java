/*
 * Routes clicks from ImagePreviewFragment controls by mode. Modes cover going back, clearing the
 * back stack, toggling a favourite, pro-gated image actions, a posted dialog-or-toast task, the
 * subscription screen and rewarded ads. Pro-gated modes read the purchase state from CodecLogger.
 * They either run an ImageActionTask on the fragment's executor or open
 * UpdatedSubscriptionActivity. Any mode outside 0 to 8 falls to the default branch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;

import app.logging.CodecLogger;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickListener implements View.OnClickListener {
    public final int mode;public final ImagePreviewFragment owner;
    public ClickListener(ImagePreviewFragment f, int mode) {this.mode=mode;this.owner=f;}
    @Override
    public void onClick(View v) {
        switch(this.mode) {
            case 0: {
                Fragment fragment=this.owner;
                if (fragment.getActivity()!=null) {
                    // The activity check skips the action when the fragment is detached, where
                    // requireActivity would throw.
                    fragment.requireActivity().onBackPressed();
                }
                return;
            }case 1: {
                Fragment fragment=this.owner;
                if (fragment.getActivity() != null) {
                    // Flag 1 with a null name pops the whole activity back stack, not just the top
                    // entry.
                    fragment.requireActivity().getSupportFragmentManager().popBackStack((String)null,1);
                }
                return;
            }case 2: {
                ImagePreviewFragment sel1=this.owner;
                sel1.requireActivity().getApplicationContext();
                WallpaperManager2 manager=WallpaperManager2.getInstance();
                String id=sel1.imageUrl;
                // Toggles the favourite for imageUrl, then refreshes the icon from the new state.
                manager.toggleFavourite(id);
                sel1.updateLikeIcon();
                return;
            }case 3: {
                ImagePreviewFragment sel2=this.owner;
                sel2.requireActivity().getApplicationContext();
                boolean purchased = CodecLogger.getDailyInstance().isProPurchased();
                if (purchased) {
                    // The pro path shows the loading layout before queuing the task, which gets an
                    // empty reference and action 0; mode 5 is identical except for action 1.
                    AtomicReference imageRef=new AtomicReference<>();
                    sel2.binding.getLoadingLayout().setVisibility(View.VISIBLE);
                    ImageActionTask task=new ImageActionTask(sel2, imageRef,0);
                    sel2.executor.execute(task);
                }
                else{
                    // Without pro, the subscription screen opens instead and no loading layout is
                    // shown.
                    Context context = sel2.requireContext();
                    Intent intent = new Intent(context, UpdatedSubscriptionActivity.class);
                    sel2.startActivity(intent);
                }
                return;
            }case 4: {
                ImagePreviewFragment sel3=this.owner;
                (new Handler(Looper.getMainLooper())).post(new DialogOrToastTask(sel3,0));
                return;
            }case 5: {
                ImagePreviewFragment sel4=this.owner;
                sel4.requireActivity().getApplicationContext();
                boolean purchased = CodecLogger.getDailyInstance().isProPurchased();
                if (purchased) {
                    AtomicReference imageRef=new AtomicReference<>();
                    sel4.binding.getLoadingLayout().setVisibility(View.VISIBLE);
                    ImageActionTask task=new ImageActionTask(sel4,imageRef, 1);
                    sel4.executor.execute(task);
                }
                else{
                    Context context = sel4.requireContext();
                    Intent intent = new Intent(context, UpdatedSubscriptionActivity.class);
                    sel4.startActivity(intent);
                }
                return;
            }case 6: {
                Fragment fragment=this.owner;
                if (fragment.getActivity()!=null) {
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, UpdatedSubscriptionActivity.class);
                    fragment.startActivity(intent);
                }
                return;
            }case 7: {
                Fragment fragment=this.owner;
                // Unlike mode 6 there is no attach check, so a click after detach makes
                // requireContext throw IllegalStateException.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, UpdatedSubscriptionActivity.class);
                fragment.startActivity(intent);
                return;
            }case 8: {
                ImagePreviewFragment sel5=this.owner;
                FragmentActivity act3=sel5.requireActivity();
                String id = AppUtils.wallpaperKey(5);
                // Requests a rewarded ad under key wallpaperKey(5), passing the fragment as the
                // third argument.
                AdsHelper.showRewardedAdIfLoaded(act3,id,sel5);
                return;
            }default: {
                ImagePreviewFragment sel7=this.owner;
                WallpaperModel wallpaper=sel7.wallpaper;
                // Type 1 wallpapers go through a rewarded ad, all others to the subscription screen
                if (wallpaper != null && wallpaper.getType() == 1) {
                    // A null wallpaper takes the subscription branch, as does any type other than
                    // 1. Mode 8 and this branch use the same ad key.
                    FragmentActivity act7 = sel7.requireActivity();
                    String id = AppUtils.wallpaperKey(5);
                    AdsHelper.showRewardedAdIfLoaded(act7, id, sel7);
                } else {
                    Context context = sel7.requireContext();
                    Intent intent = new Intent(context, UpdatedSubscriptionActivity.class);
                    sel7.startActivity(intent);
                }
                return;
            }
        }
    }
}
