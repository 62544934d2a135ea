package callbacks;

/** Host of the opacity panel: the opacity (percent) while the slider moves, when it is let go, and cancel. */
public interface OpacityListener {
    void onOpacityChanged(int opacity);

    void onOpacityFinished(int opacity);

    void cancel();
}
