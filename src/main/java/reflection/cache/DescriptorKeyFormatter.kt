/*
 * Builds a string key from a descriptor as two rendered parts joined by " | ".
 */
package reflection.cache

import kotlin.reflect.jvm.internal.E_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2

val DescriptorKeyFormatter: (e_2) -> String = { descriptor ->
    "${df.b_2.c_4.w(descriptor)} | ${E_2.c(descriptor).a()}"
}
