// Stand-in for Glide's ResourceTranscoder under its minified name (Glide internals, not served under this name): only what the app calls.
package u0;

/** Turns one resource into another (e.g. a drawable into its encoded bytes); null when it cannot. */
public interface a_2 {
    i0.c0_2 b(i0.c0_2 resource, g0.k_2 options);
}
