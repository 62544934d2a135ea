/*
 * Property that has a setter; each subtype narrows getSetter to its own arity.
 */
package reflect2;

public interface KMutablePropertyBase extends KPropertyBase {
    KFunctionBase getSetter();
}
