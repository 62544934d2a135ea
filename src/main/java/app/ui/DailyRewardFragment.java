/*
 * Shows the daily reward screen: the current credit balance, a list of reward days built from
 * three resource arrays, and the seventh day's reward shown on its own. The stored DAY_OF_REWARD
 * decides which day is current, and onCreateView leaves that day's credit amount in rewardCredits.
 * DailyRewardAction adds rewardCredits to the balance when the claim button is pressed. The close
 * and claim views each get a DailyRewardAction, which calls the DismissListener given at
 * construction.
 */
package app.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.model.DailyRewardModel;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.ui.binding.CacheIndexBinding;
import app.wallpaper.ui.RewardAdapter;
import app.wallpaper.ui.RewardDiffCallback;

public final class DailyRewardFragment extends Fragment {

    /**
     * One adapter per fragment instance, reused if the view is re-created.
     */
    public final RewardAdapter adapter;
    public final DismissListener listener;
    /**
     * Set in onCreateView; null before the view exists.
     */
    public CacheIndexBinding binding;
    /**
     * Credits a claim adds: 0 until onCreateView runs, and still 0 if DAY_OF_REWARD matches no
     * day, as with its default of 0.
     */
    public int rewardCredits;

    /**
     * There is no no-argument constructor, so the framework cannot re-create this fragment by
     * itself; it is added in code with a listener, and HomeDrawersActivity's fragment factory
     * re-creates it.
     */
    public DailyRewardFragment(DismissListener listener) {
        this.adapter = new RewardAdapter(new RewardDiffCallback());
        this.rewardCredits = 0;
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Required children are looked up in turn, with id holding the one last looked up, so the
        // exception at the end names the first view that is missing.
        View inflate = layoutInflater.inflate(R.layout.fragment_daily_reward, viewGroup, false);
        int id = R.id.claim;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            id = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.credits_container;
                // Both LinearLayouts are only checked to exist; they are not kept in the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                    id = R.id.credits_count;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView2 != null) {
                        id = R.id.day7_claim;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                        if (imageView2 != null) {
                            id = R.id.day7Reward;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView3 != null) {
                                id = R.id.recyclerview;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                if (recyclerView != null) {
                                    id = R.id.reward_container;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new CacheIndexBinding(constraintLayout, textView, imageView, textView2, imageView2, textView3, recyclerView);
                                        // MessageFormat applies the locale's digit grouping, e.g.
                                        // 1200 may show as 1,200.
                                        textView2.setText(MessageFormat.format("{0}", Integer.valueOf(PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0))));
                                        ArrayList arrayList = new ArrayList();
                                        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.daily_reward_icons);
                                        String[] stringArray = getResources().getStringArray(R.array.daily_reward_names);
                                        int[] intArray = getResources().getIntArray(R.array.daily_reward_credit_count);
                                        // Stored day number; 0 when never saved.
                                        int i = PreferenceStore.getAppInstance().preferences.getInt("DAY_OF_REWARD", 0);
                                        int i2 = 0;
                                        // Walks one entry fewer than the icon array holds, e.g. 7
                                        // icons give days 1 to 6 in the list; the name and credit
                                        // arrays must have at least that many entries.
                                        for (int i3 = 0; i3 < obtainTypedArray.length() - 1; i3++) {
                                            String str = stringArray[i3];
                                            Integer valueOf = Integer.valueOf(obtainTypedArray.getResourceId(i3, 0));
                                            int i4 = intArray[i3];
                                            DailyRewardModel dailyRewardModel = new DailyRewardModel();
                                            dailyRewardModel.name = str;
                                            dailyRewardModel.icon = valueOf;
                                            dailyRewardModel.rewardCount = i4;
                                            // i5 is the 1-based day of this entry.
                                            int i5 = i2 + 1;
                                            // Days before the stored day get status 1. The stored
                                            // day gets 2, and its credit count becomes
                                            // rewardCredits. Later days get 3. E.g. with
                                            // DAY_OF_REWARD 3, days 1 and 2 get 1, day 3 gets 2
                                            // with rewardCredits = intArray[2], and days 4 to 6
                                            // get 3.
                                            if (i5 < i) {
                                                dailyRewardModel.status = 1;
                                            } else if (i5 == i) {
                                                this.rewardCredits = i4;
                                                dailyRewardModel.status = 2;
                                            } else {
                                                dailyRewardModel.status = 3;
                                            }
                                            arrayList.add(dailyRewardModel);
                                            i2 = i5;
                                        }
                                        // Recycled only after every resource id has been read from
                                        // it.
                                        obtainTypedArray.recycle();
                                        RewardAdapter rewardAdapter = this.adapter;
                                        rewardAdapter.submitList(arrayList);
                                        ((RecyclerView) this.binding.storage).setAdapter(rewardAdapter);
                                        ((TextView) this.binding.cachedKeys).setText(MessageFormat.format("{0}", Integer.valueOf(intArray[6])));
                                        // intArray[6] is the seventh day's credits, shown in its
                                        // own label, so daily_reward_credit_count needs at least
                                        // seven entries. On day 7 no list entry matches, so
                                        // rewardCredits is taken from there and the ImageView
                                        // bound as evictor is shown.
                                        if (i == 7) {
                                            this.rewardCredits = intArray[6];
                                            ((ImageView) this.binding.evictor).setVisibility(View.VISIBLE);
                                        }
                                        ((ImageView) this.binding.keyIds).setOnClickListener(new DailyRewardAction(this, 0));
                                        ((TextView) this.binding.newKeys).setOnClickListener(new DailyRewardAction(this, 1));
                                        return (ConstraintLayout) this.binding.entries;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; resolving the id to its resource name
        // makes the layout mismatch readable.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
