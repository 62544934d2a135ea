/*
 * Handles the two buttons of the daily reward screen: action 0 closes it, and any other value
 * claims the reward and then closes it. Both paths call the fragment's DismissListener before the
 * back press.
 */
package app.ui;

import android.view.View;

import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.dorberia.pentabitessentials.notification_manager.LocalNotificationQueue;

public final class DailyRewardAction extends ThrottledClickListener {
    public final int action;
    public final DailyRewardFragment fragment;

    public DailyRewardAction(DailyRewardFragment dailyRewardFragment, int i) {
        // Action 1 passes ClaimNow to the superclass; every other action passes CloseDailyReward.
        super(i == 1 ? "ClaimNow" : "CloseDailyReward");
        action = i;
        fragment = dailyRewardFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (action) {
            case 0:
                DailyRewardFragment dailyRewardFragment = fragment;
                dailyRewardFragment.listener.onDismiss();
                dailyRewardFragment.requireActivity().onBackPressed();
                return;
            default:
                // Adds the fragment's rewardCredits to the stored CREDITS_COUNT (0 if never
                // saved), e.g. 10 stored plus 5 gives 15; saveInt takes the value before the key.
                PreferenceStore.getAppInstance().saveInt(PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0) + fragment.rewardCredits, "CREDITS_COUNT");
                LocalNotificationQueue.getInstance().getClass();
                // The claim flag is written after the credits, so both are saved before the screen
                // goes away.
                PreferenceStore.getAppInstance().saveBoolean("IS_DAILY_REWARD_CLAIMED", true);
                fragment.listener.onDismiss();
                fragment.requireActivity().onBackPressed();
                return;
        }
    }
}
