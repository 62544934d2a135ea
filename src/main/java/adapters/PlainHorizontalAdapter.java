package adapters;

/**
 * Horizontal row of wallpapers without ad slots: the same row as HorizontalAdapter, given a list with no null
 * (ad) items by WallpaperAdapterUtils.createAdapter.
 */
public final class PlainHorizontalAdapter extends HorizontalAdapter {
}
