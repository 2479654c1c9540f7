/*
 * Orders LazyLayoutItemInfo elements by applying itemProvider.c to each key and comparing the
 * results with O0_2.g, a before b.
 */
package app.lazylayout

import N.O0_2
import java.util.Comparator

class AscendingItemKeyComparator<T>(@JvmField val itemProvider: androidx.compose.foundation.lazy.layout.b_2) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aType = itemProvider.c((a as LazyLayoutItemInfo).key)
        val bType = itemProvider.c((b as LazyLayoutItemInfo).key)
        return O0_2.g(aType, bType)
    }
}
