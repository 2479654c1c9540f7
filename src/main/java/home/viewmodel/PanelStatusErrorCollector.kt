/*
 * Emits one null value into the given panel-status flow collector, so downstream sees no result.
 */
package home.viewmodel

import com.selvozo.models.PanelStatus
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class PanelStatusErrorCollector {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<com.selvozo.models.error.ApiError, PanelStatus>?>) {
        collector.emit(null)
    }
}
