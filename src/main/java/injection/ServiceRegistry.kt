/*
 * Collects bindings in registration order. Each register overload wraps its argument in a class,
 * factory or instance binding, adds it to the list and returns it so that provides calls can
 * follow. build passes the collected list to a ServiceContainer.
 */
package injection

class ServiceRegistry : ServiceRegistrar {

    private val registrations = mutableListOf<ServiceBinding>()

    inline fun <reified T : Any> register() = register(T::class.java)


    override fun <T: Any> register(c: Class<T>): ServiceBinding {
        return ClassBinding(c)
            .apply { registrations.add(this) }
    }

    override fun <T: Any> register(create: (ServiceProvider) -> T): ServiceBinding {
        return FactoryBinding(create)
            .apply { registrations.add(this) }
    }

    override fun <T> register(instance: T): ServiceBinding {
        return InstanceBinding(instance)
            .apply { registrations.add(this) }
    }

    override fun build(): ServiceContainer {
        return ServiceContainer(registrations)
    }

}
