package callbacks;

/** Host of the move panel: nudges the selected sticker by (x, y) pixels, and cancel. */
public interface DirectionListener {
    void move(int x, int y);

    void cancel();
}
