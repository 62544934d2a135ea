// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package a2;

/** The set of components a deserializer works with; it only keeps them. */
public class g {
    public final Object[] components;
    public final int flags;

    public g(Object storageManager, Object moduleDescriptor, Object classDataFinder, Object annotationAndConstantLoader,
             Object packageFragmentProvider, Object errorReporter, Object typeDeserializer, Object fictitiousClassDescriptorFactories,
             Object notFoundClasses, Object additionalClassPartsProvider, Object platformDependentDeclarationFilter,
             Object extensionRegistry, Object kotlinTypeChecker, Object samConversionResolver, Object typeAttributeTranslators,
             int flags) {
        this.components = new Object[] {storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader,
                packageFragmentProvider, errorReporter, typeDeserializer, fictitiousClassDescriptorFactories, notFoundClasses,
                additionalClassPartsProvider, platformDependentDeclarationFilter, extensionRegistry, kotlinTypeChecker,
                samConversionResolver, typeAttributeTranslators};
        this.flags = flags;
    }

    public Object getStorageManager() {
        return components[0];
    }
}
