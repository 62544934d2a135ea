package injection

/**
 * Builds [clazz] through its constructor with the most parameters, each argument taken from the
 * provider by its parameter type; the object is created on first resolve, then cached.
 */
class ClassBinding(private val clazz: Class<*>) : ServiceBinding() {

    private var obj: Any? = null

    override fun resolve(serviceProvider: ServiceProvider): Any? {
        obj?.let { return it }
        val constructor = clazz.constructors.maxByOrNull { it.parameterTypes.size }
            ?: throw IllegalStateException("No public constructor in " + clazz.name)
        val args = constructor.parameterTypes.map { serviceProvider.getService(it) }
        return constructor.newInstance(*args.toTypedArray()).also { obj = it }
    }
}
