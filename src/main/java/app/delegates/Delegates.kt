/*
 * Exposes one shared Delegates instance to Java callers as a static field.
 */
package app.delegates

class Delegates {

    companion object {
        @JvmField
        val INSTANCE: Delegates = Delegates()
    }
}
