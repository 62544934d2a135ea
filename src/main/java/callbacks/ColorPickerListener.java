package callbacks;

/** Host of the color panel; the panel casts it to the text sticker editor to apply changes. */
public interface ColorPickerListener {
}
