/*
 * Defers a substitution: invoking the object hands the type parameter and adjusted attributes to
 * the resolver's substitutor and returns its result.
 */
package app.types.attributes

import Je.Q_2
import Ye.j_2
import kotlin.reflect.jvm.internal.impl.types.Y_2

class DefaultTypeLambda(
    val resolver: AlertState,
    val typeParameter: Q_2,
    val attributes: JavaTypeAttributes,
    val typeParameterProvider: Y_2,
    val annotationOwner: j_2,
) : () -> Any? {
    override fun invoke(): Any? {
        // Each copy changes one field only.
        return resolver.substitutor.b(
            typeParameter,
            attributes
                .copy(defaultType = typeParameterProvider.a()?.x())
                .copy(isRaw = annotationOwner.z()),
        )
    }
}
