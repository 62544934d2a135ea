// Stand-in for an ExoPlayer internal type (renamed), only what app/ai/listeners/CallbackRunnable.kt uses.
package media;

/** The media format a DRM session is acquired for; the callers only pass it on. */
public class BufferProvider {
}
