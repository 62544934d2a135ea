// Stand-in for Google DataTransport's provider of the creation-context factory (renamed package, not served): only
// what the app calls.
package backends;

public interface FactoryProvider {
    ContextFactory get();
}
