/*
 * Orders LazyLayoutItemInfo elements by applying itemProvider.c to each key and comparing the
 * results with O0_2.g in swapped order.
 */
package app.lazylayout

import N.O0_2
import java.util.Comparator

class DescendingItemKeyComparatorTwo<T>(@JvmField val itemProvider: androidx.compose.foundation.lazy.layout.b_2) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val bType = itemProvider.c((b as LazyLayoutItemInfo).key)
        val aType = itemProvider.c((a as LazyLayoutItemInfo).key)
        return O0_2.g(bType, aType)
    }
}
