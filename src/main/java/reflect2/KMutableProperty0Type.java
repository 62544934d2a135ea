/*
 * Mutable property read without a receiver; its setter takes one value, which set assigns
 * directly.
 */
package reflect2;

public interface KMutableProperty0Type extends KProperty0Type, KMutablePropertyBase {
    KFunction1Type getSetter();

    void set(Object value);
}
