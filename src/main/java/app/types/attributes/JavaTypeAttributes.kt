/*
 * Holds the immutable attributes used while resolving a Java type; changes are made through
 * copies. The secondary constructor and withFlexibility are the shortcuts for building and varying
 * them.
 */
package app.types.attributes

import Je.Q_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility,
    val isRaw: Boolean,
    val isForAnnotationParameter: Boolean,
    val visitedTypeParameters: Set<Q_2>? = null,
    val defaultType: I_2? = null,
) {
    /**
     * Read from visitedTypeParameters at construction, so each copy takes the copy's value.
     */
    val rawTypeParameters = visitedTypeParameters

    /**
     * Always yields INFLEXIBLE flexibility and no default type.
     */
    constructor(
        howThisTypeIsUsed: TypeUsage,
        isRaw: Boolean = false,
        isForAnnotationParameter: Boolean = false,
        visitedTypeParameters: Set<Q_2>? = null,
    ) : this(
        howThisTypeIsUsed = howThisTypeIsUsed,
        flexibility = JavaTypeFlexibility.INFLEXIBLE,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = visitedTypeParameters
    )

    fun withFlexibility(flexibility: JavaTypeFlexibility) = copy(flexibility = flexibility)

    // The visited type parameters take no part in equality.
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Each step computes 32 * result + value; for example, with no default type, a usage hash
        // of 1 and a flexibility hash of 2 give 0, then 1, then 34.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
