/*
 * Runs one of two no-argument actions chosen by kind, with the generic target, item and extra
 * slots cast to whatever that kind needs.
 */
package app.humidity

import androidx.compose.runtime.MutableState
import app.resources.ResourceProvider
import camera.rules.AutomationScenario
import com.selvozo.models.lanredex.PlaceHumidityDTO
import kotlin.jvm.internal.Lambda

// Kind 0 removes or adds a place in the list; any other kind closes the dialog and may report the item.
class HumidityUpdateAction(
    @JvmField val flag: Boolean,
    @JvmField val target: Any?,
    @JvmField val item: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val list = target as androidx.compose.runtime.snapshots.SnapshotStateList<PlaceHumidityDTO>
                val place = item as PlaceHumidityDTO
                // When flag is true, every list entry the matcher accepts is removed, so
                // duplicates all go; otherwise the place is appended without any check.
                if (flag) {
                    list.removeIf(SamePlaceMatcher(place, extra as ResourceProvider)::invoke)
                } else {
                    list.add(place)
                }
            }
            else -> {
                (extra as MutableState<Boolean>).value = false
                // The state is set to false first; the callback then runs only when flag is false,
                // and it is always passed true.
                if (!flag) {
                    (target as (Boolean, AutomationScenario) -> Unit).invoke(true, item as AutomationScenario)
                }
            }
        }
    }
}
