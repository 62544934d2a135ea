// Stand-in for Glide's load option, under the package the app names (not served so): only what the app calls.
package app.option;

/**
 * One named option of a load, with the value it has when none is set.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;

    public Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
