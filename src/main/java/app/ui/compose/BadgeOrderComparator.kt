/*
 * Sorts icon specs by their badge style's order value, ascending, so lower orders come first.
 */
package app.ui.compose

import java.util.Comparator

internal class BadgeOrderComparator : Comparator<SensorIconSpec> {
    override fun compare(a: SensorIconSpec, b: SensorIconSpec): Int {
        val order = a.style.order
        return compareValues(order, b.style.order)
    }
}
