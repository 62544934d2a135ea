package tabs;

/**
 * Told when a tab becomes the selected one.
 */
public interface TabSelectedListener {
    void onTabSelected(TabItem tab);
}
