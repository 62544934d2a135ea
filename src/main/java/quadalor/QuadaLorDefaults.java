/*
 * Creates two static objects at class load: its own instance and defaultRefiner.
 */
package quadalor;

public final class QuadaLorDefaults {
    public static final QuadaLorDefaults instance = new QuadaLorDefaults();
    public static final DefaultQuadaLor defaultRefiner = new DefaultQuadaLor();
}
