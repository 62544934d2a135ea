// Stand-in for a kotlin-reflect component marker (renamed package, not served): a type the app names only in
// signatures.
package support;

public interface Component {
}
