package tabs;

/**
 * One tab of a tab row: its place in the row (-1 until added) and its text.
 */
public class TabItem {
    public int position = -1;
    public CharSequence text;
}
