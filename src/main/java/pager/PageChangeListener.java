package pager;

/** Told the position of the page a pager has settled on. */
public interface PageChangeListener {
    void onPageChanged(int position);
}
