// Stand-in for kotlin-reflect's signature enhancement function builder (renamed package, not served): only what the
// app calls.
package signatures;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FunctionBuilder {
    public final Object owner;
    public final String functionName;
    /** JVM type names with their enhancement info, in order. */
    public final List<Pair<String, TypeInfo>> parameters = new ArrayList<>();
    /** The return JVM type name with its info; void until set. */
    public Pair<String, TypeInfo> returnType = new Pair<>("V", null);

    public FunctionBuilder(Object owner, String functionName) {
        this.owner = owner;
        this.functionName = functionName;
    }
}
