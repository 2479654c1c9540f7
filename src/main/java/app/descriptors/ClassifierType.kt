/*
 * Pairs a classifier with its type arguments and an optional enclosing type.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.d0_2

class ClassifierType(
    val classifierDescriptor: ClassifierDescriptor,
    val arguments: List<d0_2>,
    val outerType: ClassifierType?
)
