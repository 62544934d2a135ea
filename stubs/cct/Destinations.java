// Stand-in for Google DataTransport's CCT destination (renamed package, not served): only what the app calls.
package cct;

public final class Destinations {
    public static final Destinations DEFAULT = new Destinations("cct");

    public final String name;

    private Destinations(String name) {
        this.name = name;
    }
}
