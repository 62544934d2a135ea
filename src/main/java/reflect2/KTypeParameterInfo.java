/*
 * Describes a type parameter by name, upper bounds and declared variance, and can be used as a
 * classifier.
 */
package reflect2;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface KTypeParameterInfo extends KClassifier {
    String getName();

    List getUpperBounds();

    Variance getVariance();
}
