/*
 * Holds the root and five child views of one daily-reward row, so the adapter reaches each view
 * through a field instead of looking it up on every bind; getRoot hands back the root layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of a daily-reward row (daily_reward_item), as RewardAdapter finds them. */
public final class DailyRewardItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView claimButton;
    public final TextView claimed;
    public final TextView count;
    public final ImageView icon;
    public final TextView name;

    /**
     * Each view is stored exactly as passed, with no lookup or null check, so the caller must
     * supply every one already found.
     */
    public DailyRewardItemBinding(ConstraintLayout rootView, ImageView claimButton, TextView claimed, TextView count,
                                  ImageView icon, TextView name) {
        this.rootView = rootView;
        this.claimButton = claimButton;
        this.claimed = claimed;
        this.count = count;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
