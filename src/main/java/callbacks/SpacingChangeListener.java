package callbacks;

/** Host of the vertical-spacing panel; the panel casts it to the text sticker editor to apply changes. */
public interface SpacingChangeListener {
}
