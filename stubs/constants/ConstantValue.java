// Stand-in for kotlin-reflect's compile-time constant value base class (not served under this name): only what the
// app calls.
package constants;

public class ConstantValue<T> {
    public final T value;
    public final ValueFactory factory;

    public ConstantValue(T value, ValueFactory factory) {
        this.value = value;
        this.factory = factory;
    }

    /** The constant's type in the module: the type it was built with. */
    public types.KotlinType getType(descriptors.Module module) {
        return factory.type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
