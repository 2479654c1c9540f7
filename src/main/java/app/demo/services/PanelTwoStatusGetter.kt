/*
 * Wraps the second panel's current PanelStatusController status in a success result and never
 * produces a failure.
 */
package app.demo.services

import app.panel4.PanelStatusController
import result.ApiResult
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError

val PanelTwoStatusGetter: () -> ApiResult<ApiError, PanelStatus> = {
    ApiResult.Success(PanelStatusController.panelStatus)
}
