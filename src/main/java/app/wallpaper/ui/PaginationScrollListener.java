/*
 * Reports the page in view to the adapter's listener on every scroll callback, either as a
 * wallpaper to show or as an error state. It reads the adapter's public fields each time, so a
 * change to them applies from the next scroll.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final LargeWallpaperAdapter adapter;

    public PaginationScrollListener(LargeWallpaperAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // -1 means no item is fully visible, for example mid-swipe, and then nothing is reported.
        int index = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (index > -1) {
            if (adapter.items == null) {
                boolean pagesAvailable = adapter.adsRemoved;
                // With adInterval 5 and adsRemoved false, indexes 5 and 10 report an error state
                // while index 3 calls showWallpaper(4, ...Data4...). adInterval must be non-zero
                // here, or the modulo throws ArithmeticException.
                if (!pagesAvailable && index != 0 &&
                        (index % adapter.adInterval == 0)) {
                    adapter.listener.showErrorState();
                } else {
                    StringBuilder sb = new StringBuilder();

                    sb.append(adapter.baseUrl);
                    sb.append(adapter.wallpaper.getPath());
                    sb.append("Data");
                    sb.append(index + 1);
                    sb.append(adapter.wallpaper.getExt());
                    String absPath = sb.toString();
                    // The page number passed here is 1-based, while the list branch below passes
                    // the 0-based index.
                    adapter.listener.showWallpaper(index + 1, absPath);
                }
            } else {
                if (adapter.items.get(index) != null) {
                    adapter.listener.showWallpaper(index, (String) adapter.items.get(index));
                } else {
                    adapter.listener.showErrorState();
                }
            }
        }
    }
}
