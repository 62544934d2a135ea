package injection

class FactoryBinding(private val create: (ServiceProvider) -> Any) : ServiceBinding() {
    /**
     * create returns non-null Any, so null here always means not yet created.
     */
    private var obj: Any? = null

    // created on first resolve, then cached
    override fun resolve(provider: ServiceProvider): Any? = obj ?: create(provider).also { obj = it }
}
