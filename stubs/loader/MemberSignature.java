// Stand-in for kotlin-reflect's member signature (renamed package, not served): only what the app calls.
package loader;

public final class MemberSignature {
    /** Name and JVM descriptor, e.g. "get(I)Ljava/lang/Object;". */
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return signature;
    }
}
