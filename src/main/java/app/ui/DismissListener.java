/*
 * Callback fired when the daily reward screen is closed or claimed, just before its back press.
 */
package app.ui;

public interface DismissListener {
    void onDismiss();
}
