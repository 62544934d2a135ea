// Stand-in for a read/write property delegate interface (kotlin.properties.ReadWriteProperty taking the app's own
// reflect2.KPropertyBase; not served under this name): only what the app implements.
package app.delegates;

import reflect2.KPropertyBase;

public interface ReadWriteProperty<T, V> {
    V getValue(T thisRef, KPropertyBase<?, ?> property);

    void setValue(T thisRef, KPropertyBase<?, ?> property, V value);
}
