/*
 * Produces a substituted descriptor of type T from a TypeSubstitutor.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface Substitutable<T : SubstitutableDescriptor> {
    fun substitute(typeSubstitutor: TypeSubstitutor): T
}
