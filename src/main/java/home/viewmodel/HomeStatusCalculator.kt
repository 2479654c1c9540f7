/*
 * Maps the no-system flag and the panel's installation status to a home status, with no-system
 * taking priority over any status.
 */
package home.viewmodel

import com.selvozo.crow.home.HomeStatus
import com.selvozo.models.InstallationStatus

class HomeStatusCalculator {
    operator fun invoke(
        noSystem: Boolean,
        systemState: PanelStatusPresentationModel?
    ): HomeStatus? = when {
        noSystem -> HomeStatus.NO_SYSTEM
        else -> {
            // A null state or any unlisted installation status yields null.
            when (systemState?.installationStatus) {
                InstallationStatus.Planned -> HomeStatus.PLANNED
                InstallationStatus.Working -> HomeStatus.WORKING
                InstallationStatus.CanActivate -> HomeStatus.CAN_ACTIVATE
                InstallationStatus.Active -> HomeStatus.ACTIVE
                else -> null
            }
        }
    }
}
