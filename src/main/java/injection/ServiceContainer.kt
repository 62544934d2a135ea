/*
 * Indexes each binding under every class its getServices lists, then answers lookups from that
 * index. It locks the map while picking a binding, then locks that binding while it resolves, so
 * two calls through this container never resolve the same binding at once.
 */
package injection

/**
 * Provider over a list of bindings; when several bindings provide a service, the last one
 * registered wins.
 */
class ServiceContainer(registrations: List<ServiceBinding>) : ServiceProvider {

    private val bindings = HashMap<Class<*>, MutableList<ServiceBinding>>()

    init {
        for (binding in registrations) {
            for (service in binding.getServices()) {
                bindings.getOrPut(service) { mutableListOf() }.add(binding)
            }
        }
    }

    override fun hasService(c: Class<*>): Boolean = bindings[c]?.isNotEmpty() == true

    @Suppress("UNCHECKED_CAST")
    override fun <T> getServiceOrNull(c: Class<T>): T? {
        // Null comes back both when no binding lists c and when the chosen binding resolves to
        // null; getService below throws in either case.
        val binding = synchronized(bindings) { bindings[c]?.lastOrNull() } ?: return null
        return synchronized(binding) { binding.resolve(this) } as T?
    }

    override fun <T> getService(c: Class<T>): T =
        getServiceOrNull(c) ?: throw IllegalStateException("Service " + c.name + " could not be instantiated")
}
