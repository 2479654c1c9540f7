/*
 * Wraps the first panel's current PanelStatusHolder status in a success result and never produces
 * a failure.
 */
package app.demo.services

import app.panel4.PanelStatusHolder
import result.ApiResult
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError

val PanelOneStatusGetter: () -> ApiResult<ApiError, PanelStatus> = {
    ApiResult.Success(PanelStatusHolder.panelStatus)
}
