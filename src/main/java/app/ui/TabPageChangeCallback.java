/*
 * Keeps the category tab list in step with the sticker pager. When a page is selected, it scrolls
 * the tab RecyclerView one item past the new page in the direction of travel, records the page as
 * currentPage, and marks that tab as selected in the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeCallback
extends ViewPager2.OnPageChangeCallback {
    public final StickerSheetFragment owner;

    public TabPageChangeCallback(StickerSheetFragment SheetFragment) {
        this.owner = SheetFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        StickerSheetFragment SheetFragment = this.owner;
        // For example, moving from page 2 to 3 gives 4, and moving from 3 to 2 gives 1.
        // Reselecting the same page gives position - 1, which is -1 at page 0.
        int nextPosition = SheetFragment.currentPage < position ? position + 1 : position - 1;
        ((ViewPager2)SheetFragment.binding.viewPager).setCurrentItem(position);
        // If scrolling to nextPosition throws, the tabs scroll to the selected position instead.
        try {
            ((RecyclerView)SheetFragment.binding.recyclerView).scrollToPosition(nextPosition);
        }
        catch (Exception exception) {
            ((RecyclerView)SheetFragment.binding.recyclerView).scrollToPosition(position);
        }
        // Written only after nextPosition is computed, because that computation needs the previous
        // page.
        SheetFragment.currentPage = position;
        SheetFragment.stickerAdapter.selectItem(position);
    }
}
