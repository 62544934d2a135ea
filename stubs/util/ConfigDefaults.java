// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package util;

/** The detector's default configuration. */
public enum ConfigDefaults {
    DEFAULT
}
