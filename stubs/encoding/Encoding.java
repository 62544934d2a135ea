// Stand-in for Google DataTransport's event encoding (renamed package, not served): only what the app calls.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
