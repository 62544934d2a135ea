// Stand-in for kotlin-reflect's module capability key (not served under this name): only what the app calls.
package capability;

public final class ModuleCapability {
    public final String name;
    public final int marker;

    public ModuleCapability(String name, int marker) {
        this.name = name;
        this.marker = marker;
    }

    @Override
    public String toString() {
        return name;
    }
}
