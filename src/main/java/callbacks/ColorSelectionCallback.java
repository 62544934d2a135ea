package callbacks;

/** Told which colour swatch was picked. */
public interface ColorSelectionCallback {
    void onColorSelected(Integer color);
}
