/*
 * Compares DailyRewardModel entries for DiffUtil: two entries are the same item when their hash
 * codes match, and they have the same contents when their toString texts are equal.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.example.appboilerplate.model.DailyRewardModel;

public final class RewardDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((DailyRewardModel) obj).toString().equals(((DailyRewardModel) obj2).toString());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((DailyRewardModel) obj).hashCode() == ((DailyRewardModel) obj2).hashCode();
    }
}
