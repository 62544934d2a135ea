// Stand-in for ExoPlayer's SilenceSkippingAudioProcessor under its minified name (ExoPlayer internals, not served under this name): only what the app calls (a stage, no members).
package r3;

/** The stage that skips silence. */
public class n0_2 implements o_2 {
}
