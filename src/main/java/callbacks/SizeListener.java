package callbacks;

/** Host of the size panel: the size (percent) while the slider moves, when it is let go, and cancel. */
public interface SizeListener {
    void onSizeChanged(int size);

    void onSizeFinished(int size);

    void cancel();
}
