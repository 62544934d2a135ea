package app.delegates

import reflect2.KPropertyBase

/**
 * Holds the value directly. Reads and writes take no lock.
 */
abstract class ObservableProperty<T>(
        private var value: T
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KPropertyBase<*, *>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KPropertyBase<*, *>, value: T) {
        // The old value is captured first, so afterChange still gets it after the field is
        // replaced.
        val oldValue = this.value
        // A false result keeps the old value, and afterChange is then skipped.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property hasn't been changed yet, when this callback is invoked.
     * If the callback returns `true` the value of the property is being set to the new value,
     * and if the callback returns `false` the new value is discarded and the property remains its old value.
     */
    open fun beforeChange(property: KPropertyBase<*, *>, oldValue: T, newValue: T): Boolean = true

    /**
     * The callback which is called after the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     */
    open fun afterChange(property: KPropertyBase<*, *>, oldValue: T, newValue: T): Unit {}

    override fun toString(): String = "ObservableProperty(value=$value)"

}
