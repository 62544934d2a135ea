// Stand-in for Firebase's component provider (renamed package, not served): only what the app calls.
package inject;

public interface Provider {
    Object get();
}
