/*
 * Builds the panel data model from a panel status result plus panel, arm status and info flag,
 * which pass through unchanged.
 */
package home.viewmodel

import com.selvozo.models.ArmStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import result.ApiResult

class PanelDataCombiner {
    operator fun invoke(
        it: ApiResult<com.selvozo.models.error.ApiError, PanelStatus>,
        panel: Panel?,
        armStatus: ArmStatus?,
        info: Boolean
    ): PropertyPanelDataModel {
        return when (it) {
            is ApiResult.Success -> PropertyPanelDataModel(it.value, panel, armStatus, info)
            is ApiResult.Failure -> {
                PropertyPanelDataModel(
                    PanelStatus(status = ArmStatus.Unknown),
                    panel,
                    armStatus,
                    info
                )
            }
        }


    }
}
