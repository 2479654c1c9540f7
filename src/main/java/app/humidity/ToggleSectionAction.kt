/*
 * Changes a snapshot list of sections by mode. With orderByRoom it removes entries that match the
 * section's key; otherwise it appends the section.
 */
package app.humidity

import com.selvozo.models.lanredex.SectionHumidityDTO

internal class ToggleSectionAction(
    private val orderByRoom: Boolean,
    private val items: androidx.compose.runtime.snapshots.SnapshotStateList<SectionHumidityDTO>,
    private val section: SectionHumidityDTO
) : Function0<Any> {

    override fun invoke(): Any {
        if (orderByRoom) {
            // Removes every entry with the same key as the section
            items.removeIf { ErrorPanelHandler(section, 0)(it) == true }
        } else {
            // Appends with no duplicate check, so the same section can appear twice.
            items.add(section)
        }
        return Unit
    }
}
