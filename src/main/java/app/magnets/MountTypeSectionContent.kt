/*
 * Wraps a call to mountTypeSection as a function of a Composer and an int, so the section can be
 * redrawn later with the arguments captured when it was built. Every stored value is passed on
 * unchanged except the change flags.
 */
package app.magnets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.MountType
import kotlinx.collections.immutable.ImmutableMap

// Recomposition callback that redraws one mount type section.
class MountTypeSectionContent(
    private val mountType: MountType,
    private val titleRes: Int,
    private val devices: ImmutableMap<MountType, List<EntranceDevice>>,
    private val onDeviceClick: (EntranceDevice) -> Unit,
    private val isEditable: Boolean,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The stored changedFlags, with the lowest bit set, go
     * through updateChangedFlags, while defaultFlags are passed as given.
     */
    override fun invoke(composer: Composer, changed: Int) {
        mountTypeSection(
            mountType,
            titleRes,
            devices,
            onDeviceClick,
            isEditable,
            onAction,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            defaultFlags,
        )
    }

}
