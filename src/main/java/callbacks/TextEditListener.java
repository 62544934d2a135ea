package callbacks;

/** Host of the text style panel; the panel casts it to the text sticker editor to apply changes. */
public interface TextEditListener {
}
