package callback;

/**
 * What the drawer row adapters (CategoryAdapter, HomePopularTrendingAdapter) keep as their item
 * listener: the drawer screen (y1.AdLoader). They only hold it; taps go through their click listeners.
 */
public interface WallpaperItemListener {
}
