// Stand-in for kotlin-reflect's predefined function enhancement info (renamed package, not served): only what the
// app calls.
package signatures;

import java.util.List;

public final class FunctionInfo {
    public final TypeInfo returnTypeInfo;
    public final List<TypeInfo> parametersInfo;

    public FunctionInfo(TypeInfo returnTypeInfo, List<TypeInfo> parametersInfo) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
    }
}
