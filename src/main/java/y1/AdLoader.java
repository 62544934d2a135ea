package y1;

/**
 * The screen that the drawer rows (DrawerAdapter and the row adapters it builds) are handed as
 * their listener: HomeDrawersActivity. The rows only pass it on; clicks reach the screen through
 * DialogActionListener2.
 */
public interface AdLoader extends callback.WallpaperItemListener {
}
