package app.logging;

/**
 * Builder of one product of a product-details query: a is the product id, b its type ("inapp" or
 * "subs"); a() builds it with the same checks as GalleryImageSaver.build().
 */
public final class r_2 {
    public String a;
    public String b;

    public Product a() {
        GalleryImageSaver builder = new GalleryImageSaver();
        builder.albumName = a;
        builder.savedPath = b;
        return builder.build();
    }
}
