/*
 * Hook for narrowing the supertypes of a type constructor. The nested default object ignores the
 * constructor, the context and the checker, and keeps every supertype.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.Y_2
import kotlin.reflect.jvm.internal.impl.types.i_2
import kotlin.reflect.jvm.internal.impl.types.j_2

interface SupertypeFilter {
    fun filterSupertypes(
        currentTypeConstructor: Y_2,
        superTypes: Collection<*>,
        context: i_2?,
        checker: j_2?
    ): Collection<*>

    object DefaultSupertypeFilter : SupertypeFilter {
        override fun filterSupertypes(
            currentTypeConstructor: Y_2,
            superTypes: Collection<*>,
            context: i_2?,
            checker: j_2?
        ): Collection<*> {
            // Hands back the same collection instance, not a copy.
            return superTypes
        }
    }
}
