package injection

/**
 * Collects bindings; [build] turns them into a provider.
 */
interface ServiceRegistrar {

    fun <T : Any> register(c: Class<T>): ServiceBinding

    fun <T : Any> register(create: (ServiceProvider) -> T): ServiceBinding

    fun <T> register(instance: T): ServiceBinding

    fun build(): ServiceContainer
}
