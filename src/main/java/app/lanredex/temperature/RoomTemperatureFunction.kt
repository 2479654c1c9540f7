package app.lanredex.temperature

import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.RoomOptions
import lazy.ItemScope
import rooms.RoomComparisons

/**
 * Variant 0 tells whether a room matches [first] under the options in [second];
 * any other variant looks up the item at the given index and yields no value.
 */
class RoomTemperatureFunction(
        @JvmField val argCount: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
    	when (argCount) {
    		0 -> {
    			// Matching depends on the options in second, not on equality.
    			val roomTemperatures = p1 as RoomTemperatures
    			return RoomComparisons.isSameRoom(roomTemperatures, first as RoomTemperatures, second as RoomOptions)
    		}
    		else -> {
        		// Any argCount other than 0 takes this path; an index outside the list throws.
        		val i = (p1 as Number).toInt()
        		(second as List<*>)[i]
        		first as ItemScope
    			return null
    		}
    	}
    }

}
