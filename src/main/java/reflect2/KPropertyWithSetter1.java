/*
 * Mutable one-receiver property whose setter is the two-argument KFunction2Type.
 */
package reflect2;

public interface KPropertyWithSetter1 extends KProperty1Type, KMutablePropertyBase {
    KFunction2Type getSetter();
}
