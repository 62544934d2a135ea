package callbacks;

/** Host of the font panel; the panel casts it to the text sticker editor to apply changes. */
public interface FontSelectListener {
}
