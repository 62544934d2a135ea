/*
 * Shows daily reward rows in a ListAdapter whose diffing is supplied by the caller.
 * onCreateViewHolder inflates the row layout, looks up each required child view and wraps them in
 * a binding inside an AppsKitSDKRecyclerBaseViewBinding holder. onBindViewHolder reads the model
 * at the holder's position and fills in the name, a zero-padded count, the icon loaded through
 * Glide, and the claim views chosen by status.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.DailyRewardItemBinding;

import com.bumptech.glide.Glide;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.model.DailyRewardModel;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.AppsKitSDKRecyclerBaseViewBinding;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;

public final class RewardAdapter extends ListAdapter {
    public RewardAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder must be the one created in onCreateViewHolder, whose binding field holds the
        // DailyRewardItemBinding cast below.
        AppsKitSDKRecyclerBaseViewBinding appsKitSDKRecyclerBaseViewBinding = (AppsKitSDKRecyclerBaseViewBinding) viewHolder;
        DailyRewardItemBinding dailyRewardItemBinding = (DailyRewardItemBinding) appsKitSDKRecyclerBaseViewBinding.binding;
        // The model is fetched by the holder's current adapter position, not by the i argument.
        DailyRewardModel dailyRewardModel = (DailyRewardModel) getItem(appsKitSDKRecyclerBaseViewBinding.getAdapterPosition());
        int i2 = dailyRewardModel.status;
        dailyRewardItemBinding.name.setText(dailyRewardModel.name);
        int i3 = dailyRewardModel.rewardCount;
        TextView textView = dailyRewardItemBinding.count;
        // Single-digit counts are shown with a leading zero.
        if (i3 < 10) {
            // For example, a count of 7 is shown as "07" and 0 as "00".
            textView.setText(MessageFormat.format("0{0}", Integer.valueOf(i3)));
        } else {
            // MessageFormat formats the number with the locale's grouping, so in an English locale
            // 1234 shows as "1,234".
            textView.setText(MessageFormat.format("{0}", Integer.valueOf(i3)));
        }
        // Glide is bound to the application instance, so the load follows the application's
        // lifecycle rather than a screen's.
        Glide.with(MyApplication.instance).load(dailyRewardModel.icon).into(dailyRewardItemBinding.icon);
        TextView claimedView = dailyRewardItemBinding.claimed;
        // Status 3 hides the claimed label but keeps its space. Status 2 hides the label and shows
        // the claim button. Any other status shows the claimed label and hides the claim button.
        AppsKitSDKUtils.setVisibility(true, claimedView);
        // This line and the one above first restore the default state, with the claimed label
        // shown and the button hidden, so a reused holder does not keep the visibility set for an
        // earlier status.
        AppsKitSDKUtils.setVisibility(false, dailyRewardItemBinding.claimButton);
        if (i2 == 3) {
            claimedView.setVisibility(View.INVISIBLE);
        } else if (i2 == 2) {
            AppsKitSDKUtils.setVisibility(false, claimedView);
            AppsKitSDKUtils.setVisibility(true, dailyRewardItemBinding.claimButton);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_reward_item, viewGroup, false);
        // i2 follows the id being looked up, so the exception below names the first missing view;
        // if claim_btn is found but claimed is not, it names claimed.
        int i2 = R.id.claim_btn;
        ImageView claimButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.claim_btn);
        if (claimButton != null) {
            i2 = R.id.claimed;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.claimed);
            if (textView != null) {
                i2 = R.id.count;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.count);
                if (textView2 != null) {
                    i2 = R.id.icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                    if (imageView != null) {
                        i2 = R.id.name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                        if (textView3 != null) {
                            // The layout's root must be a ConstraintLayout for this cast to
                            // succeed.
                            return new AppsKitSDKRecyclerBaseViewBinding(new DailyRewardItemBinding((ConstraintLayout) inflate, claimButton, textView, textView2, imageView, textView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
