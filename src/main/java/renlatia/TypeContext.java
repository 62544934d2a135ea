/*
 * Immutable holder of three values, each assigned once in the constructor.
 */
package renlatia;

import descriptors.TypeParameter;

import qualifiers.DefaultQualifiers;

import typemodel.TypeMarker;

public final class TypeContext {
    public final TypeParameter versionRequirements;
    public final TypeMarker nameResolver;
    public final DefaultQualifiers typeTable;


    /**
     * The parameter order (nameResolver, typeTable, versionRequirements) differs from the field
     * order, so callers must match this signature rather than the field layout.
     */
    public TypeContext(TypeMarker nameResolver, DefaultQualifiers typeTable, TypeParameter versionRequirements) {
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirements = versionRequirements;
    }
}
