/*
 * Failures of the arming check: no panel id, a panel that is already armed, or a status request
 * error.
 */
package panelstatus

import com.selvozo.models.error.ApiError

sealed class GetStatusResult : CheckFailure, UseCaseFailure {
    object PanelIdMissing : GetStatusResult()
    object AlreadyArmed : GetStatusResult()
    data class GetStatusError(val error: ApiError) : GetStatusResult()
}
