package callbacks;

/** Host of the shadow panel; the panel casts it to the text sticker editor to apply changes. */
public interface ShadowListener {
}
