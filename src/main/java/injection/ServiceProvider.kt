package injection

/**
 * Hands out the services a [ServiceRegistrar] was built with.
 */
interface ServiceProvider {

    /**
     * Throws when no binding provides [c].
     */
    fun <T> getService(c: Class<T>): T

    fun <T> getServiceOrNull(c: Class<T>): T?

    fun hasService(c: Class<*>): Boolean
}
