package callbacks

import app.codec.ProtoAnnotationLoader

/**
 * One function object for several owners; [index] tells which owner's lookup it runs.
 */
class IndexedFunction(private val owner: Any, private val index: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (index) {
        // The nullability state stored for this annotation name, or null.
        17 -> ((owner as ProtoAnnotationLoader).second as Map<*, *>)[key]
        else -> throw IllegalStateException("No function at index $index")
    }
}
