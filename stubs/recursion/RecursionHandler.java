// Stand-in for kotlin-reflect's recursion handler (not served under this name): a type the app names only in fields.
package recursion;

public interface RecursionHandler {
}
