package loading;

/**
 * An image address as a load model.
 */
public final class ImageUrl {
    public final String url;

    public ImageUrl(String url) {
        this.url = url;
    }
}
