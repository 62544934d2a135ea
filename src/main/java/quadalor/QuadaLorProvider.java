package quadalor;

public interface QuadaLorProvider extends KotlinQuadaLorHolder {

    /**
     * Implicitly static and final. It shares the single QuadaLorDefaults.instance.
     */
    QuadaLorDefaults defaultInstance = QuadaLorDefaults.instance;
}
