/*
 * Callback with a single method that receives the chosen item as a String.
 */
package app.wallpaper.ui;

public interface SelectionListener {
	void onSelected(String item);
}
