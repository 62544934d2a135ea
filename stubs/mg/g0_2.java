// Stand-in for a protobuf-lite internal (obfuscated name: a message with required fields unset), only what the app calls.
package mg;

/** Thrown when a message is built before all its required fields are set. */
public class g0_2 extends RuntimeException {
    public g0_2() {
        super("Message was missing required fields.");
    }
}
