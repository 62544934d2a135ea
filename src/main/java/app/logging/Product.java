package app.logging;

/** A product with its id and type. */
public final class Product {

    public final String productId;

    public final String productType;

    /**
     * Copies albumName as the id and savedPath as the type.
     */
    public Product(GalleryImageSaver  builder) {
        this.productId = builder.albumName;
        this.productType = builder.savedPath;
    }
}
