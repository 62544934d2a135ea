// Stand-in for kotlin-reflect's protobuf extension helpers (renamed package, not served): only what the app calls.
package extensions

import message.ProtoMessage
import serialization.ProtoExtension

/** The extension's value, or null when the message does not have it. */
fun <T> ProtoMessage.getExtensionValue(extension: ProtoExtension<T>): T? = getExtension(extension)
