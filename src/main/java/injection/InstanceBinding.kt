/*
 * Binding that returns the object it was constructed with on every resolve.
 */
package injection

class InstanceBinding(private var obj: Any?) : ServiceBinding() {
    override fun resolve(provider: ServiceProvider): Any? = obj
}
