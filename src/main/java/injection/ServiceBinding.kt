/*
 * Records which service classes a binding provides, returning itself so calls chain, and leaves
 * producing the object to subclasses.
 */
package injection

abstract class ServiceBinding {

    private val serviceSet = mutableSetOf<Class<*>>()

    inline fun <reified TService : Any> provides() = provides(TService::class.java)

    fun <TService> provides(c: Class<TService>): ServiceBinding {
        serviceSet.add(c)
        return this
    }

    fun getServices() = serviceSet

    abstract fun resolve(serviceProvider: ServiceProvider): Any?

}
