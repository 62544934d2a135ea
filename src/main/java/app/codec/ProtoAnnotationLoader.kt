package app.codec

import android.graphics.Rect
import android.media.MediaCodec
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import annotations.AnnotationWithArgs
import builtins.BuiltInNames
import builtins.KotlinBuiltIns
import callbacks.IndexedFunction
import collections.Lists
import com.google.android.exoplayer2.drm.a_2
import com.unity3d.scar.adapter.common.h_2
import constants.AnnotationValue
import app.classdata.ArrayValue
import constants.ByteValue
import constants.CharValue
import constants.ConstantValue
import constants.EnumValue
import constants.ErrorValue
import constants.IntValue
import constants.KClassValue
import constants.LongValue
import constants.PrimitiveValue
import constants.ShortValue
import constants.StringValue
import constants.UnsignedValue
import containers.ProtoContainer
import deserialization.AnnotatedCallableKind
import deserialization.AnnotationLoader
import deserialization.MessageContainer
import deserialization.TypedArrayValue
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Module
import descriptors.SourceElement
import errors.ErrorUtils
import extensions.getExtensionValue
import extractor.ConstructorSupplier
import names.Name
import immutable.SnapshotList
import logging.AdLogger
import lookup.NotFoundClasses
import media.Extractor
import message.ProtoMessage
import metadata.getClassId
import metadata.getName
import metadata.NameResolver
import names.ProtoFlags
import proto.ProtoAnnotation
import proto.ProtoClass
import proto.ProtoConstructor
import proto.ProtoFunction
import proto.ProtoFunctionMessage
import proto.ProtoProperty
import proto.ProtoTypeParameter
import proto.ProtoValue
import proto.ProtoValueParameter
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import registry.RegistryEntry
import resolve.DescriptorUtils
import serialization.SerializationProtocol
import storage.StorageManager
import support.Component
import types.KotlinType
import androidx.viewpager.widget.ViewPager as InsetsLayout
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/**
 * Holds one of several unrelated behaviours; [variant] tells which one, and [first] and [second]
 * keep that behaviour's state.
 */
open class ProtoAnnotationLoader : ValueStream<Any?>, SharedValueStream<Any?>, Component, OnApplyWindowInsetsListener, AnnotationLoader {

    /**
     * Picks the behaviour this instance carries. The constructors below set 1, 2, 5, 8 and 11
     * through 15, or whatever the caller passes in. The only method that branches on it is
     * collect, which tests for 0 against every other value. Every other method assumes that first
     * and second hold the types its variant put there, and casts them without checking.
     */
    val variant: Int
    /**
     * What this slot holds depends on the variant: the serialization protocol for 14, the module
     * for 15, the Galois field for 5, the reusable inset Rect for 12, and the first task of a
     * chain for appendTask.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Stores both slots exactly as given. Any variant can be built this way. For example,
     * collect's variant 0 expects a ValueStream in first and a two-argument suspend action in
     * second.
     */
    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Only the variant is stored, so first and second stay null. With both null, appendTask starts
     * a fresh chain on its first call.
     */
    constructor(variant: Int, marker: Boolean) {
        this.variant = variant
    }

    /**
     * Variant 14 loads annotations. Every load*Annotations method reads an extension through the
     * protocol in first, then hands each proto annotation to the variant-15 loader in second for
     * deserialization.
     */
    constructor(module: Module, notFoundClasses: NotFoundClasses, protocol: SerializationProtocol) {
        variant = 14
        first = protocol
        second = ProtoAnnotationLoader(module, notFoundClasses)
    }

    /**
     * Variant 5 encodes Reed-Solomon data. The generator cache is seeded with the constant
     * polynomial 1 at index 0. Each later index k holds the generator of degree k, which encode
     * builds on demand.
     */
    constructor(galoisField: GaloisField) {
        variant = 5
        first = galoisField
        val generators = ArrayList<GaloisPolynomial>()
        second = generators
        generators.add(GaloisPolynomial(galoisField, intArrayOf(1)))
    }

    /**
     * Variant 15 is used by deserializeAnnotation to resolve class ids. isValidArgumentValue and
     * deserializeConstantValue also use it to reach the module's builtIns.
     */
    constructor(module: Module, notFoundClasses: NotFoundClasses) {
        variant = 15
        first = module
        second = notFoundClasses
    }

    /**
     * A null returnType, valueParameters or signatureErrors calls reportNull with index 0, 1 or 3.
     * Each of those throws IllegalArgumentException. Only the value parameters and signature
     * errors are kept, and typeParameters is never checked.
     */
    constructor(returnType: KotlinType?, valueParameters: List<*>?, typeParameters: ArrayList<*>?, signatureErrors: List<*>?) {
        variant = 13
        if (returnType == null) {
            reportNull(0)
        }
        if (valueParameters == null) {
            reportNull(1)
        }
        if (signatureErrors == null) {
            reportNull(3)
        }
        first = valueParameters
        second = signatureErrors
    }

    /**
     * Variant 11 keeps the state map in second. First holds a memoized function created by a
     * storage manager, so each result is computed once per key and then served from the cache.
     */
    constructor(states: Map<*, *>) {
        variant = 11
        second = states
        first = StorageManager("Java nullability annotation states").createMemoizedFunction(IndexedFunction(this, 17))
    }

    /**
     * Variant 2 keeps the CryptoInfo together with one Pattern, which starts at zero encrypted and
     * zero clear blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        variant = 2
        first = cryptoInfo
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Variant 12 handles window insets. One Rect is allocated here and reused by every
     * onApplyWindowInsets call, so that method allocates no Rect of its own.
     */
    constructor(layout: InsetsLayout) {
        variant = 12
        second = layout
        first = Rect()
    }

    /**
     * Variant 1 makes collect wrap the collector in a SharedActionCollector that runs action on
     * each value.
     */
    constructor(upstream: SharedValueStream<*>, action: Function2<*, *, *>) {
        variant = 1
        first = upstream
        second = action
    }

    /**
     * Variant 8's flag starts false. createExtractor sets it to true once the constructor lookup
     * throws ClassNotFoundException, and from then on every call returns null without looking
     * again.
     */
    constructor(constructorSupplier: ConstructorSupplier) {
        variant = 8
        first = constructorSupplier
        second = AtomicBoolean(false)
    }

    /**
     * Variant 6 gets an AtomicReference and an ArrayMap, and variant 7 gets the bucket list and
     * map used by the registry methods. Every other value gets a HashSet in first, which is the
     * set notifyError drains, and leaves second null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            6 -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
            7 -> {
                first = ArrayList<String>()
                second = HashMap<String, MutableList<RegistryEntry>>()
            }
            else -> first = HashSet<Any?>()
        }
    }

    /**
     * Returns an empty list whatever the container, message or kind.
     */
    override fun loadClassAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: AnnotatedCallableKind): List<AnnotationWithArgs> =
        emptyList()

    /**
     * orEmpty turns a missing extension into an empty list. Each proto annotation is then
     * deserialized with the name resolver passed in, not with a container's resolver.
     */
    override fun loadTypeParameterAnnotations(proto: ProtoTypeParameter, nameResolver: NameResolver): List<AnnotationWithArgs> =
        proto.getExtension((first as SerializationProtocol).typeParameterAnnotation).orEmpty()
            .map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, nameResolver) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector<Any?>) {
        when (variant) {
            0 -> (first as ValueStream<Any?>).collect(
                ActionCollector(collector, second as Function2<Any?, Continuation<Unit>, Any?>)
            )
            else -> (first as SharedValueStream<Any?>).collect(
                SharedActionCollector(collector, second as Function2<Any?, Continuation<Unit>, Any?>)
            )
        }
    }

    /**
     * Works like loadTypeParameterAnnotations, except that names are resolved through the
     * container's resolver.
     */
    override fun loadFunctionAnnotations(container: ProtoContainer, proto: ProtoFunction): List<AnnotationWithArgs> =
        proto.getExtension((first as SerializationProtocol).functionAnnotation).orEmpty()
            .map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, container.nameResolver) }

    /**
     * Reads the extension from the container's own proto message and resolves names through the
     * container.
     */
    override fun loadPropertyAnnotations(container: MessageContainer): List<AnnotationWithArgs> =
        container.proto.getExtension((first as SerializationProtocol).containerAnnotation).orEmpty()
            .map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, container.nameResolver) }

    /** Appends [task] to the chain of tasks, remembering the first and the last one. */
    fun appendTask(task: h_2) {
        if (first == null) {
            first = task
        }
        val last = second as h_2?
        if (last != null) {
            last.b = task
        }
        second = task
    }

    /**
     * Returns null when the property has no default-value extension. Otherwise the nested loader
     * decodes the value against expectedType.
     */
    override fun loadDefaultValue(container: ProtoContainer, proto: ProtoProperty, expectedType: KotlinType): ConstantValue<*>? =
        proto.getExtensionValue((first as SerializationProtocol).defaultValue)?.let {
            (second as ProtoAnnotationLoader).deserializeConstantValue(expectedType, it, container.nameResolver)
        }

    /**
     * Resolves the annotation class from the proto's type index. Arguments are decoded only when
     * the proto has some, the class is not an error class and it is an annotation class. Any other
     * case gives an annotation with an empty argument map.
     */
    fun deserializeAnnotation(proto: ProtoAnnotation, nameResolver: NameResolver): AnnotationWithArgs {
        val classId = nameResolver.getClassId(proto.typeIndex)
        val annotationClass = AdLogger.findClass(first as Module, classId, second as NotFoundClasses)

        var arguments = emptyMap<Name, ConstantValue<*>>()
        if (proto.argumentCount != 0 && !ErrorUtils.isError(annotationClass) && DescriptorUtils.isKindOf(annotationClass, ClassKind.ANNOTATION_CLASS)) {
            // Only the first constructor is used to match argument names. If there is no
            // constructor at all, the map stays empty.
            val constructor = annotationClass.constructors.firstOrNull()
            if (constructor != null) {
                // If two parameters share a name, associateBy keeps the later one.
                val parameterByName = constructor.valueParameters.associateBy { it.name }
                arguments = proto.argumentList
                    .mapNotNull { argProto ->
                        val parameter = parameterByName[nameResolver.getName(argProto.nameIndex)] ?: return@mapNotNull null
                        val name = nameResolver.getName(argProto.nameIndex)
                        val value = deserializeConstantValue(parameter.type, argProto.value, nameResolver)
                        // A value of the wrong type becomes an ErrorValue rather than throwing.
                        // For example, an INT value given for a String parameter fails the check
                        // in the else branch, so the ErrorValue message names both types.
                        val translatedValue = if (isValidArgumentValue(value, parameter.type, argProto.value))
                            value
                        else
                            ErrorValue("Unexpected argument value: actual type ${argProto.value.type} != expected type ${parameter.type}")
                        // If the proto repeats an argument name, toMap keeps the last pair.
                        name to translatedValue
                    }.toMap()
            }
        }

        // The annotation type is the class's default type, and no source element is attached.
        return AnnotationWithArgs(annotationClass.defaultType, arguments, SourceElement.NO_SOURCE)
    }

    override fun loadTypeAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationWithArgs> =
        emptyList()

    /**
     * Returns null for every property and type.
     */
    override fun loadNullDefaultValue(container: ProtoContainer, proto: ProtoProperty, expectedType: KotlinType): ConstantValue<*>? = null

    override fun loadConstructorAnnotations(proto: ProtoConstructor, nameResolver: NameResolver): List<AnnotationWithArgs> =
        proto.getExtension((first as SerializationProtocol).constructorAnnotation).orEmpty()
            .map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, nameResolver) }

    override fun loadValueParameterAnnotations(container: ProtoContainer, callableProto: ProtoMessage, kind: AnnotatedCallableKind, parameterIndex: Int, proto: ProtoValueParameter): List<AnnotationWithArgs> =
        proto.getExtension((first as SerializationProtocol).parameterAnnotation).orEmpty()
            .map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, container.nameResolver) }

    /**
     * Checks a decoded value against the declared parameter type. A CLASS value passes when the
     * parameter type is not a class, or when it is built from the class-literal builtin. An ARRAY
     * is checked element by element. Every other type needs the constant's type to equal the
     * parameter type exactly.
     */
    fun isValidArgumentValue(
        constant: ConstantValue<*>, parameterType: KotlinType, value: ProtoValue
    ): Boolean =
        when (value.type) {
            ProtoValue.Type.CLASS ->
                (parameterType.constructor.declarationDescriptor as? ClassDescriptor)
                    ?.let { KotlinBuiltIns.isConstructedFrom(it, BuiltInNames.classLiteral) } ?: true
            ProtoValue.Type.ARRAY -> {
                // A mismatch in kind or in element count throws IllegalStateException through
                // check, instead of returning false.
                check(constant is ArrayValue && constant.value.size == value.arrayElementCount) {
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $constant"
                }

                // Each element is checked against the parameter's array element type, not against
                // the array type itself.
                val argumentType = (first as Module).builtIns.getArrayElementType(parameterType)
                // all returns true for an empty array, so an empty array argument always passes.
                constant.value.indices.all { index ->
                    isValidArgumentValue(
                        constant.value[index] as ConstantValue<*>,
                        argumentType,
                        value.getArrayElement(index)
                    )
                }
            }
            else ->
                constant.getType(first as Module) == parameterType
        }

    override fun loadPropertyDelegateAnnotations(container: ProtoContainer, proto: ProtoProperty): List<AnnotationWithArgs> =
        emptyList()

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // The view applies its own insets first. If that consumes them, the children are never
        // asked.
        val applied = ViewCompat.onApplyWindowInsets(view, compat)
        if (applied.isConsumed) {
            return applied
        }
        // The rect starts at the parent's insets, so the minimum taken below can only shrink each
        // side. For example, with a top inset of 50, a child that consumes the top brings rect.top
        // to 0, even if another child returns 50.
        val systemWindowInsetLeft = applied.systemWindowInsetLeft
        val rect = first as Rect
        rect.left = systemWindowInsetLeft
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val layout: ViewGroup = second as InsetsLayout
        val childCount = layout.childCount
        // Keep the smallest insets that any child left unconsumed.
        for (i in 0 until childCount) {
            // Every child receives the same insets, applied, rather than what the previous child
            // left over.
            val childInsets = ViewCompat.dispatchApplyWindowInsets(layout.getChildAt(i), applied)
            rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        // With no children, the rect still holds the parent's values and the insets come back
        // unchanged.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: AnnotatedCallableKind): List<AnnotationWithArgs> {
        // The extension read depends on the message's runtime type. A message that is not a class,
        // function or property throws IllegalStateException.
        val protocol = first as SerializationProtocol
        return when {
            proto is ProtoClass ->
                proto.getExtension(protocol.classAnnotation).orEmpty()

            proto is ProtoFunctionMessage ->
                proto.getExtension(protocol.functionMessageAnnotation).orEmpty()

            proto is ProtoProperty -> {
                // For properties, the kind's ordinal picks one extension: 1 reads the property
                // annotations, 2 the getter annotations and 3 the setter annotations. Any other
                // ordinal throws.
                when (kind.ordinal) {
                    1 -> proto.getExtension(protocol.propertyAnnotation)
                    2 -> proto.getExtension(protocol.propertyGetterAnnotation)
                    3 -> proto.getExtension(protocol.propertySetterAnnotation)
                    else -> throw IllegalStateException("Unsupported callable kind with property proto")
                }.orEmpty()
            }

            else -> throw IllegalStateException("Unknown message: $proto")
        }.map { annotation -> (second as ProtoAnnotationLoader).deserializeAnnotation(annotation, container.nameResolver) }
    }

    /**
     * Computes the [ecBytes] Reed-Solomon error correction values for the data at the start of [data]
     * and writes them into its last [ecBytes] slots.
     */
    @Suppress("UNCHECKED_CAST")
    fun encode(ecBytes: Int, data: IntArray) {
        // A zero count throws. The data part is what is left of the array after the
        // error-correction slots, and it must be at least one element.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = data.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = second as ArrayList<GaloisPolynomial>
        val size = generators.size
        val galoisField = first as GaloisField
        // The cache grows only as far as it needs to. Each new degree multiplies the last
        // generator by a two-term factor whose second coefficient comes from the field's exp
        // table. For example, with one cached entry and ecBytes 3, degrees 1, 2 and 3 are
        // appended, and the generator needed is then at index 3.
        if (ecBytes >= size) {
            var lastGenerator = Lists.fromEnd(1, generators) as GaloisPolynomial
            for (degree in generators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val exponent = degree - 1 + galoisField.generatorBase
                factor[1] = galoisField.expTable[exponent]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val length = 2 - firstNonZero
                        val trimmed = IntArray(length)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, length)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                if (lastField != galoisField) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                // A zero leading coefficient on either side makes the product the field's zero
                // polynomial.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val length = lastCoefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    // Coefficients run from the highest degree down. This is schoolbook
                    // multiplication where addition is XOR, so product[i + j] accumulates every
                    // pair whose degrees add up.
                    for (i in 0 until length) {
                        val coefficient = lastCoefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPolynomial(lastField, product)
                }
                generators.add(lastGenerator)
            }
        }
        // The cache is filled at least to index ecBytes, so this lookup cannot run past its end.
        val generator = generators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        // Only the data part is copied. The trailing slots are overwritten at the end with the
        // remainder.
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero coefficients are stripped, and an all-zero data part becomes the single
        // coefficient 0. For example, the data 0, 0, 5 becomes 5.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val length = dataBytes - firstNonZero
                val trimmed = IntArray(length)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, length)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Multiplying by x to the power ecBytes is done by leaving ecBytes zero coefficients at
        // the end. Multiplying by 1 keeps each value as it is.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = galoisField.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPolynomial(galoisField, shifted)
        if (galoisField != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val generatorCoefficients = generator.coefficients
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        // This index picks the highest-degree coefficient. Its inverse is taken from the exp table
        // at size minus its log minus one.
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        val leadingLog = galoisField.logTable[leadingTerm]
        val inverseExponent = galoisField.size - leadingLog - 1
        val inverseLeadingTerm = galoisField.expTable[inverseExponent]
        val zero = galoisField.zero
        var quotient = zero
        // This is polynomial long division. Each pass scales the generator and shifts it so that
        // its leading term cancels the remainder's leading term, then adds it in, since
        // subtraction is the same as XOR. The loop stops once the remainder's degree falls below
        // the generator's, or once the remainder is zero.
        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            if (remainderCoefficients[0] == 0) {
                break
            }
            val degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = galoisField.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeadingTerm)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GaloisPolynomial
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val length = generatorCoefficients.size
                // The extra degreeDifference zero coefficients at the end shift the scaled
                // generator up to the remainder's degree.
                val scaled = IntArray(length + degreeDifference)
                for (i in 0 until length) {
                    scaled[i] = generatorField.multiply(generatorCoefficients[i], scale)
                }
                term = GaloisPolynomial(generatorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPolynomial
            if (scale == 0) {
                monomial = zero
            } else {
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = scale
                monomial = GaloisPolynomial(galoisField, monomialCoefficients)
            }
            // The quotient is built as well, but only the remainder is used below.
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // The remainder can have fewer than ecBytes coefficients once its leading terms cancel.
        // Zeros fill the front of the error-correction slots so the remainder is right-aligned.
        // For example, with ecBytes 4 and three remainder coefficients, one zero is written and
        // then the three values follow.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        val numZeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            data[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.size)
    }

    fun createExtractor(vararg args: Any?): Extractor? {
        val loaded = second as AtomicBoolean
        // The flag object doubles as the lock, so only one thread looks up the constructor at a
        // time. The lookup runs again on every call until it fails with ClassNotFoundException.
        // Any other failure is wrapped in a RuntimeException.
        val constructor: Constructor<*>? = synchronized(loaded) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The arguments are passed straight to the constructor. Any failure during
            // construction, including a result that cannot be cast to Extractor, is rethrown as
            // IllegalStateException.
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getOrCreateBucket(bucket: String): List<RegistryEntry> {
        // Locking on this instance keeps the bucket order and the map consistent across threads. A
        // bucket name is recorded once, in the order it was first requested, and that order is the
        // one getResourceClasses searches in.
        val buckets = first as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entriesByBucket = second as HashMap<String, MutableList<RegistryEntry>>
        var entries = entriesByBucket[bucket]
        if (entries == null) {
            entries = ArrayList()
            entriesByBucket[bucket] = entries
        }
        // The returned list is the one held in the map, so entries that callers add to it are seen
        // by later lookups.
        return entries
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String>) {
            val entries = (second as HashMap<String, List<RegistryEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    fun notifyError(error: Exception, isPrimary: Boolean) {
        // Second is cleared first. The set is then copied and emptied before any session is told,
        // so callbacks that change the set during notification neither disturb this loop nor get
        // notified again.
        second = null
        val sessions = first as HashSet<*>
        val snapshot = SnapshotList.copyOf(sessions)
        sessions.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as a_2
            // The second argument depends only on isPrimary: 1 when it is true and 3 when it is
            // false.
            session.i(error, if (isPrimary) 1 else 3)
        }
    }

    fun deserializeConstantValue(
        expectedType: KotlinType, value: ProtoValue, nameResolver: NameResolver
    ): ConstantValue<*> {
        // The unsigned flag is read once, but only the BYTE, SHORT, INT and LONG branches use it.
        val isUnsigned = ProtoFlags.IS_UNSIGNED.get(value.flags)

        return when (value.type) {
            ProtoValue.Type.BYTE ->
                value.numericValue.toByte().let { if (isUnsigned) UnsignedValue(it) else ByteValue(it) }
            ProtoValue.Type.CHAR ->
                CharValue(value.numericValue.toInt().toChar())
            ProtoValue.Type.SHORT ->
                value.numericValue.toShort().let { if (isUnsigned) UnsignedValue(it) else ShortValue(it) }
            ProtoValue.Type.INT ->
                value.numericValue.toInt().let { if (isUnsigned) UnsignedValue(it) else IntValue(it) }
            ProtoValue.Type.LONG ->
                value.numericValue.let { if (isUnsigned) UnsignedValue(it) else LongValue(it) }
            ProtoValue.Type.FLOAT ->
                PrimitiveValue(value.floatValue)
            ProtoValue.Type.DOUBLE ->
                PrimitiveValue(value.doubleValue)
            ProtoValue.Type.BOOLEAN ->
                PrimitiveValue(value.numericValue != 0L)
            ProtoValue.Type.STRING ->
                StringValue(nameResolver.getString(value.stringValue))
            ProtoValue.Type.CLASS ->
                KClassValue(nameResolver.getClassId(value.classId), value.arrayDimensionCount)
            ProtoValue.Type.ENUM ->
                EnumValue(nameResolver.getClassId(value.classId), nameResolver.getName(value.enumName))
            ProtoValue.Type.ANNOTATION ->
                AnnotationValue(deserializeAnnotation(value.annotation, nameResolver))
            ProtoValue.Type.ARRAY ->
                TypedArrayValue(expectedType, value.arrayElementList.map { deserializeConstantValue((first as Module).builtIns.anyType, it, nameResolver) })
            else ->
                throw IllegalStateException(
                    "Unsupported annotation argument type: ${value.type} (expected $expectedType)"
                )
        }
    }

    companion object {
        /** Throws for a null argument (indices 0 to 3) or a null result (indices 4 to 7). */
        @JvmStatic
        fun reportNull(index: Int) {
            // Indices 4 to 7 report a null result with a two-part message and throw
            // IllegalStateException. Every other index reports a null argument with three parts
            // and throws IllegalArgumentException. For example, index 1 gives valueParameters, the
            // class path and the method "<init>", while index 6 gives the class path and
            // getTypeParameters.
            val format = if (index != 4 && index != 5 && index != 6 && index != 7)
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else
                "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 4 && index != 5 && index != 6 && index != 7) 3 else 2)
            when (index) {
                1 -> args[0] = "valueParameters"
                2 -> args[0] = "typeParameters"
                3 -> args[0] = "signatureErrors"
                4, 5, 6, 7 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
                else -> args[0] = "returnType"
            }
            if (index != 4) {
                if (index != 5) {
                    if (index != 6) {
                        if (index != 7) {
                            // For argument indices, the second part is the class path. For indices
                            // 4 to 7, it is the name of the getter that returned null.
                            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator\$PropagatedSignature"
                        } else {
                            args[1] = "getErrors"
                        }
                    } else {
                        args[1] = "getTypeParameters"
                    }
                } else {
                    args[1] = "getValueParameters"
                }
            } else {
                args[1] = "getReturnType"
            }
            if (index != 4 && index != 5 && index != 6 && index != 7) {
                // Null arguments are reported as coming from the constructor, named "<init>".
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 4 && index != 5 && index != 6 && index != 7) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
