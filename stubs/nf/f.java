// Stand-in for an obfuscated kotlin-reflect class descriptor (not served under this name): only what the app calls.
package nf;

public interface f {
    ch.a0_2 f();
}
