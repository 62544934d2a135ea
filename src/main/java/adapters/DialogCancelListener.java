package adapters;

/** Activity of an editor's bottom bar: told the name of the option picked there. */
public interface DialogCancelListener {
    void onOptionSelected(String optionText);
}
