// Stand-in for Google DataTransport's creation-context factory (renamed package, not served): only what the app calls.
package backends;

public final class ContextFactory {
}
