/*
 * Orders items by each SmartPlugModel's label using compareValues, which places null labels first.
 * An item of another type throws at the cast.
 */
package app.automation.ui

import com.selvozo.domain.automation.model.SmartPlugModel
import java.util.Comparator

class SmartPlugLabelComparator2<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t1 as SmartPlugModel).label, (t2 as SmartPlugModel).label)
    }
}
