// Stand-in for a kotlin-reflect metadata internal (obfuscated name: a type of the protobuf metadata), only what the app calls.
package gg;

/** A type: its flag bits and whether it is nullable. */
public class q0 {
    public final int flags;
    public final boolean nullable;

    public q0(int flags, boolean nullable) {
        this.flags = flags;
        this.nullable = nullable;
    }

    /** A builder that starts as a copy of prototype. */
    public static Builder p(q0 prototype) {
        Builder builder = new Builder();
        builder.e = prototype.flags;
        builder.g = prototype.nullable;
        return builder;
    }

    /** A type has no required fields left unset. */
    public boolean isInitialized() {
        return true;
    }

    /** Builds a q0: e holds the flag bits, g whether it is nullable. */
    public static final class Builder {
        public int e;
        public boolean g;

        public q0 e() {
            return new q0(e, g);
        }
    }
}
