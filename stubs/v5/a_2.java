// Stand-in for a library internal type (obfuscated name, not served): a type the app names only in signatures.
package v5;

public interface a_2 {
}
