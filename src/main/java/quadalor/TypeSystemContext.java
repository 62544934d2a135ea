/*
 * Declares type-model operations with no implementation. Many parameters are typemodel marker
 * interfaces, while many results are concrete kotlintypes classes such as SimpleType,
 * UnwrappedType and TypeProjection, so implementations must map markers to concrete types. Several
 * methods come in matching pairs by signature, such as index accessors with counts and bound
 * getters with builders.
 */
package quadalor;

import descriptors.TypeParameter;

import inference.CapturedTypeConstructor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlintypes.ConvertedType;
import kotlintypes.DefinitelyNotNullType;
import kotlintypes.FlexibleType;
import kotlintypes.SimpleType;
import kotlintypes.TypeConstructor;
import kotlintypes.TypeProjection;
import kotlintypes.UnwrappedType;

import typemodel.CaptureStatus;
import typemodel.CapturedTypeMarker;
import typemodel.SimpleTypeMarker;
import typemodel.TypeArgumentListMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeMarker;
import typemodel.TypeVariance;

/**
 * Operations on the type model used by the type checker.
 */
public interface TypeSystemContext {
    boolean isError(TypeMarker type);

    SimpleType asSimpleType(TypeMarker type);

    /**
     * The raw ArrayList means the compiler does not check element types, so callers must pass what
     * the implementation expects.
     */
    UnwrappedType intersectTypes(ArrayList types);

    /**
     * This method mixes a concrete TypeParameter with a marker constructor.
     */
    boolean hasRecursiveBounds(TypeParameter parameter, TypeConstructorMarker selfConstructor);

    UnwrappedType makeDefinitelyNotNullOrNotNull(TypeMarker type);

    boolean isIntersection(TypeConstructorMarker constructor);

    boolean isOldCapturedType(CapturedTypeMarker type);

    TypeConstructorMarker typeConstructor(TypeMarker type);

    boolean isStubType(SimpleTypeMarker type);

    /**
     * It takes the inference package's CapturedTypeConstructor, unlike capturedTypeConstructor
     * below, which returns a NewCapturedTypeConstructor.
     */
    TypeProjection projectionOf(CapturedTypeConstructor constructor);

    /**
     * This method is void, so like verifyConstructor, verifyArguments and validateType it can
     * report only through side effects or exceptions.
     */
    void verifySimpleType(SimpleTypeMarker type);

    /**
     * No index range is stated here; argumentListSize takes the same TypeArgumentListMarker.
     */
    TypeProjection getArgumentFromList(TypeArgumentListMarker arguments, int index);

    /**
     * The index is paired by argument type with argumentsCount, which also takes a TypeMarker.
     */
    TypeProjection getArgument(TypeMarker type, int index);

    NewCapturedTypeConstructor capturedTypeConstructor(CapturedTypeMarker type);

    SimpleType withNullability(SimpleTypeMarker type, boolean nullable);

    /**
     * By signature this is the inverse direction of original, which maps a DefinitelyNotNullType
     * back to a SimpleType.
     */
    DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type);

    boolean isFlexible(UnwrappedType type);

    boolean isPrimitiveType(SimpleTypeMarker type);

    /**
     * Both this method and getParameter take a TypeConstructorMarker; getParameter adds an int
     * index.
     */
    int parametersCount(TypeConstructorMarker constructor);

    boolean areEqualTypeConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

    TypeMarker makeNullable(TypeMarker type);

    boolean isProjectionNotNull(CapturedTypeMarker type);

    TypeVariance getParameterVariance(TypeParameter parameter);

    UnwrappedType getProjectionType(TypeProjection projection);

    boolean isClassTypeConstructor(TypeConstructorMarker constructor);

    NewCapturedType asCapturedType(SimpleTypeMarker type);

    void verifyConstructor(SimpleTypeMarker type, TypeConstructorMarker constructor);

    /**
     * This method and upperBoundIfFlexible both map a TypeMarker to a SimpleTypeMarker, the type
     * createFlexibleType takes for each bound.
     */
    SimpleTypeMarker lowerBoundIfFlexible(TypeMarker type);

    CaptureStatus captureStatus(CapturedTypeMarker type);

    void verifyArguments(SimpleTypeMarker type);

    CapturedTypeMarker asCapturedTypeUnwrappingDnn(SimpleTypeMarker type);

    boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second);

    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker constructor);

    TypeVariance getProjectionVariance(TypeProjection projection);

    int argumentListSize(TypeArgumentListMarker arguments);

    boolean isClassType(SimpleTypeMarker type);

    boolean isSingleClassifierType(SimpleTypeMarker type);

    boolean isIntegerLiteralType(SimpleTypeMarker type);

    boolean isDenotable(TypeConstructorMarker constructor);

    SimpleTypeMarker upperBoundIfFlexible(TypeMarker type);

    SimpleType original(DefinitelyNotNullType type);

    boolean isNullableType(TypeMarker type);

    TypeConstructor simpleTypeConstructor(SimpleTypeMarker type);

    /**
     * The raw Set, like the raw Collection from supertypes, leaves callers to cast the elements.
     */
    Set possibleIntegerTypes(SimpleTypeMarker type);

    void validateType(TypeMarker type);

    /**
     * This method and lowerBound need a concrete FlexibleType, which asFlexibleType can produce
     * from a TypeMarker.
     */
    SimpleType upperBound(FlexibleType type);

    UnwrappedType lowerType(CapturedTypeMarker type);

    SimpleType lowerBound(FlexibleType type);

    UnwrappedType createFlexibleType(SimpleTypeMarker lower, SimpleTypeMarker upper);

    ConvertedType convertType(TypeMarker type);

    boolean isStarProjection(TypeProjection projection);

    TypeParameter getParameter(TypeConstructorMarker constructor, int index);

    boolean isAnyConstructor(TypeConstructorMarker constructor);

    Collection supertypes(TypeConstructorMarker constructor);

    boolean isMarkedNullable(TypeMarker type);

    boolean isNothingConstructor(TypeConstructorMarker constructor);

    TypeProjection getArgumentOfSimpleType(SimpleTypeMarker type, int index);

    boolean isStubTypeForBuilderInference(SimpleTypeMarker type);

    int argumentsCount(TypeMarker type);

    FlexibleType asFlexibleType(TypeMarker type);

    TypeArgumentListMarker asArgumentList(SimpleTypeMarker type);

    boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor);

    SimpleType originalIfDefinitelyNotNullable(SimpleTypeMarker type);
}
