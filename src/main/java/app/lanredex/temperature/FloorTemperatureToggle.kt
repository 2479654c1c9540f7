/*
 * Toggles a floor in a shared selection list: when it is selected, every entry accepted by a
 * variant-0 matcher for that floor is removed, otherwise the floor is appended.
 */
package app.lanredex.temperature

import com.selvozo.models.lanredex.FloorTemperatures
import snapshots.StateList

/**
 * Removes [floor] from [selectedFloors] when it is selected, otherwise adds it.
 */
class FloorTemperatureToggle(
    @JvmField val isSelected: Boolean,
    @JvmField val selectedFloors: StateList<FloorTemperatures>,
    @JvmField val floor: FloorTemperatures
) : Function0<Unit> {

    override fun invoke() {
        if (isSelected) {
            val matcher = FloorTemperatureMatcher(floor, 0)
            // The matcher's result is cast to Boolean, so it must return one for each entry.
            selectedFloors.removeIf { matcher(it) as Boolean }
        } else {
            // No check for an existing equal entry is made before appending.
            selectedFloors.add(floor)
        }
    }

}
