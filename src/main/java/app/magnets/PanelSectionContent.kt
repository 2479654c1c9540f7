/*
 * Holds the arguments of a deviceListByMountType call so the panel's list can be redrawn later
 * through invoke. A null label or panel is passed on as it is.
 */
package app.magnets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice
import kotlinx.collections.immutable.ImmutableList

// Recomposition callback that redraws the device list of a panel.
class PanelSectionContent(
    private val devices: ImmutableList<EntranceDevice>,
    private val label: String?,
    private val panel: Panel?,
    private val isEditable: Boolean,
    private val onDeviceClick: (EntranceDevice) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is unused. Instead, the stored changedFlags, with the lowest bit set,
     * pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        deviceListByMountType(
            devices,
            label,
            panel,
            isEditable,
            onDeviceClick,
            composer,
            updateChangedFlags(changedFlags or 0x1),
        )
    }

}
