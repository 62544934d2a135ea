package adapters;

/** Host screen whose open option panel or dialog is closed by cancel(). */
public interface DialogCancelListener {
}
