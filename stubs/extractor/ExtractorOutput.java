// Stand-in for ExoPlayer's extractor output (renamed package, not served): only what the app calls.
package extractor;

public interface ExtractorOutput {
}
