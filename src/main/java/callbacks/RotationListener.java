package callbacks;

/** Host of the rotation panel: the angle (degrees) while the slider moves, when it is let go, and cancel. */
public interface RotationListener {
    void onRotationChanged(int rotation);

    void onRotationFinished(int rotation);

    void cancel();
}
