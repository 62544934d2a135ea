/*
 * Pager adapter whose page count is the size of items. That final list starts empty, so the pager
 * reports zero pages until entries are added to it.
 */
package app.wallpaper.ui;

import com.example.appboilerplate.activities.CreditsRewardCallback;

import java.util.ArrayList;

import pager.BasePagerAdapter;

public final class PreviewPagerAdapter extends BasePagerAdapter {
	public CreditsRewardCallback activity;
	public final ArrayList items = new ArrayList();

	@Override
	public final int getCount() {
		return items.size();
	}
}
