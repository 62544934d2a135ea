/*
 * Immutable holder pairing a SimpleType with an int flags value and a nullable boolean, all set
 * only by the constructor.
 */
package renlatia;

import kotlintypes.SimpleType;

public final class QualifiedType {
    public final SimpleType type;
    public final int flags;
    public final boolean nullable;

    public QualifiedType(SimpleType type, int flags, boolean nullable) {
        this.type = type;
        this.flags = flags;
        this.nullable = nullable;
    }
}
