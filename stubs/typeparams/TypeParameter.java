// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package typeparams;

import types.KotlinType;
import types.ProjectionVariance;

public interface TypeParameter {
    ProjectionVariance getVariance();

    /** The type the parameter stands for when nothing else is known. */
    KotlinType getDefaultType();
}
