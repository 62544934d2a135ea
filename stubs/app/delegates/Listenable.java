// Stand-in for a library's read-only property delegate, under the package the app names (not served so): only what the app calls.
package app.delegates;

import reflect2.KPropertyBase;

/**
 * A delegate that gives a property its value; getColor gives the color value it holds.
 */
public interface Listenable {
    Object getValue(Object thisRef, KPropertyBase<?, ?> property);

    int getColor();
}
