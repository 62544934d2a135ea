package callbacks;

/** Host of the letter-spacing panel; the panel casts it to the text sticker editor to apply changes. */
public interface LetterSpacingListener {
}
