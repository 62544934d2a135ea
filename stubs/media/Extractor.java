// Stand-in for ExoPlayer's media extractor (renamed package, not served): a type the app names only in signatures.
package media;

public interface Extractor {
}
