/*
 * Drops the panel status result while offline: returns null when offline, else the result
 * unchanged.
 */
package home.viewmodel

import com.selvozo.models.PanelStatus
import result.ApiResult

class PanelStatusErrorFilter {
    operator fun invoke(
        it: ApiResult<com.selvozo.models.error.ApiError, PanelStatus>,
        isOffline: Boolean
    ): ApiResult<com.selvozo.models.error.ApiError, PanelStatus>? {
        return if (isOffline) null else it
    }


}
