/*
 * Callbacks that mark when a video ad starts playing and when it ends.
 */
package ads;

public interface VideoAdListener {
    void onVideoStart();

    void onVideoEnd();
}
