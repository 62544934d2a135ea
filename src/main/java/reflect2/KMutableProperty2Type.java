/*
 * Mutable two-receiver property whose getSetter narrows to the three-argument KFunction3Type.
 */
package reflect2;

public interface KMutableProperty2Type extends KProperty2Type, KMutablePropertyBase {
    KFunction3Type getSetter();
}
