/*
 * Works like DescriptorKeyFormatter, but takes its second part from E_2.b instead of E_2.c.
 */
package reflection.cache

import kotlin.reflect.jvm.internal.E_2

val PropertyDescriptorFormatter: (Je.F_2) -> String = { descriptor ->
    "${df.b_2.c_4.w(descriptor)} | ${E_2.b(descriptor).a()}"
}
