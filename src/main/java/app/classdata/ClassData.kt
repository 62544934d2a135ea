/*
 * Bundles a class's name resolver, proto, metadata version and source element into one value.
 */
package app.classdata

import proto.ProtoClass
import metadata.MetadataVersion
import metadata.NameResolver
import descriptors.SourceElement

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ProtoClass,
    val metadataVersion: MetadataVersion,
    val sourceElement: SourceElement
)
