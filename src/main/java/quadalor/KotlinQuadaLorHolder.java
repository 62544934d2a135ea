package quadalor;

public interface KotlinQuadaLorHolder {
    /**
     * Interface fields are implicitly static and final. This one is read from QuadaLorDefaults
     * when the interface initializes.
     */
    DefaultQuadaLor instance = QuadaLorDefaults.defaultRefiner;
}
