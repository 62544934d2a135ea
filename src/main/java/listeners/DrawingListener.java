package listeners;

/**
 * Host of a SimpleDrawingView that records each finished stroke in its undo history.
 */
public interface DrawingListener {
}
