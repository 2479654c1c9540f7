/*
 * Classifier with optional lower and upper bounds and alias information.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.I_2

interface TypeAliasDescriptor : ClassifierDescriptor {
    fun getLowerBound(): I_2?
    fun getUpperBound(): I_2?
    fun getTypeInfo(): TypeAliasInfo?
}
