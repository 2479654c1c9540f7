/*
 * Subclass of kf.f_2 whose h override always returns an empty list of e_2 descriptors.
 */
package reflection.cache

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.k

private class EmptyDescriptorScope(storage: k, kClass: Me.b_2) :
    kf.f_2(storage, kClass) {
    override fun h(): List<e_2> = emptyList()
}
