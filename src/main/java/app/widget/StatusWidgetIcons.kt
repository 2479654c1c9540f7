/*
 * Picks the status icon for a status widget model, checking the installation state before the arm
 * state.
 */
package app.widget

import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.ui.model.StatusWidgetModel

fun getStatusIcon(item: StatusWidgetModel): Int? {
    // Installation status takes priority: a non-Active installation shows the error icon whatever
    // the arm status is.
    return if (item.installationStatus != InstallationStatus.Active) {
        R.drawable.ic_error_grey_24dp
    } else when (item.armStatus) {
        ArmStatus.Disarmed -> R.drawable.ic_status_disarmed
        ArmStatus.ArmedTotal -> R.drawable.ic_status_armed_total
        ArmStatus.ArmedPartial -> R.drawable.ic_status_armed_part
        // A null arm status gives null. Any unlisted arm state gives the transparent color
        // resource.
        null -> null
        else -> android.R.color.transparent
    }
}
