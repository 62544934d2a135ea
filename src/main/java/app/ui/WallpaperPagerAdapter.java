/*
 * A ViewPager2 adapter whose pages depend on mode. Mode 0 belongs to StickerSheetFragment: the
 * page count is the size of the sheet's sticker adapter list, and each page is a StickersFragment
 * that receives the item's key as "KEY" and the sheet's category as "CATEGORY_KEY". Any other mode
 * treats the owner as a WallpaperDisplayFragment: the page count is its wallpapers list size, and
 * creating a page selects that wallpaper in its view model before returning a new
 * WallpaperListFragment.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.appboilerplate.model.S3ParentDataObject;
import com.example.appboilerplate.model.WallpaperModel;

public final class WallpaperPagerAdapter
extends FragmentStateAdapter {
    public final int mode;
    /**
     * Must be a StickerSheetFragment for mode 0 and a WallpaperDisplayFragment for any other mode.
     * Otherwise the first count or page creation throws ClassCastException.
     */
    public final Fragment owner;

    public WallpaperPagerAdapter(Fragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle, int mode) {
        super(fragmentManager, lifecycle);
        this.mode = mode;
        this.owner = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (this.mode) {
            // The wallpaper is selected when the pager creates the page, not when the page becomes
            // visible, so the last page created decides the selection.
            default: {
                WallpaperDisplayFragment displayFragment = (WallpaperDisplayFragment)this.owner;
                WallpaperModel wallpaperModel = (WallpaperModel)displayFragment.wallpapers.get(position);
                displayFragment.viewModel.selectWallpaper(wallpaperModel);
                return new WallpaperListFragment();
            }
            // Mode 0 has no statements here and falls to the sticker code after the switch.
            case 0: 
        }
        StickerSheetFragment SheetFragment = (StickerSheetFragment)this.owner;
        // Position indexes the same current list that getItemCount counts, so the two stay
        // consistent as long as that list does not change in between.
        S3ParentDataObject s3ParentDataObject = (S3ParentDataObject)SheetFragment.stickerAdapter.getItem(position);
        String key = s3ParentDataObject.getKey();
        String categoryKey = SheetFragment.categoryKey;
        // A new fragment is built for each request. Its whole state comes from the two argument
        // keys, so FragmentStateAdapter can recreate it.
        Fragment stickersFragment = new StickersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY", key);
        bundle.putString("CATEGORY_KEY", categoryKey);
        stickersFragment.setArguments(bundle);
        return stickersFragment;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            default: {
                return ((WallpaperDisplayFragment)this.owner).wallpapers.size();
            }
            case 0: 
        }
        // The count is read from the sticker adapter's current list, so a new list submitted to
        // that adapter changes how many pages there are.
        return ((StickerSheetFragment)this.owner).stickerAdapter.getCurrentList().size();
    }
}
