// Stand-in for a kotlin-reflect metadata protobuf message with extensions (renamed package, not served): only what
// the app calls.
package message

import serialization.ProtoExtension

open class ProtoMessage {
    private val extensions = HashMap<ProtoExtension<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getExtension(extension: ProtoExtension<T>): T? = extensions[extension] as T?

    fun <T> setExtension(extension: ProtoExtension<T>, value: T) {
        extensions[extension] = value
    }
}
