/*
 * Orders two values by kind: kind 0 compares KParameter names ascending, and every other kind
 * compares Event times descending.
 */
package reflection.cache

import com.selvozo.models.Event
import kotlin.reflect.KParameter

private class ComparatorByKind(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
                0 -> compareValues((a as KParameter).name, (b as KParameter).name)
                else -> compareValues((b as Event).time, (a as Event).time)
            }
}
