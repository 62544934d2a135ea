package callbacks;

/**
 * Told when a placement's ad has arrived (or the wait is over), so that whatever stood in its place, like the
 * shimmer of ShimmerPlaceholder, goes away. The loaders call it under several names; they all mean hide().
 */
public interface AdCallback {
    void hide();

    default void onLoaded() {
        hide();
    }

    default void onComplete() {
        hide();
    }

    default void onAdEvent() {
        hide();
    }

    default void onBannerLoaded() {
        hide();
    }

    default void a() {
        hide();
    }
}
