// Stand-in for Glide's load options, under the package the app names (not served so): only what the app calls.
package load;

/**
 * The options of one load; the app only passes them on.
 */
public final class TranscodeOptions {
}
