// Stand-in for kotlin-reflect's default type refiner (not served under this name): only what the app calls.
package quadalor;

public class DefaultQuadaLor {
    public DefaultQuadaLor() {
    }
}
