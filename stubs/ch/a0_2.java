// Stand-in for an obfuscated kotlin-reflect type class (not served under this name): a type the app names only in signatures.
package ch;

public interface a0_2 {
}
