/*
 * Maps panel-status API results to PanelLoadResult values and is used by SpecialFlowFactory when
 * its kind is 0. The PanelStatus of a success is never read.
 */
package home.viewmodel

import result.ApiResult
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import home.viewmodel.HomeLoadResult.PanelLoadResult
import kotlinx.coroutines.flow.FlowCollector

// Only failures carry a result; everything else is passed on as null.
class PanelStatusMapCollector(
        private val collector: FlowCollector<PanelLoadResult?>
) : FlowCollector<ApiResult<ApiError, PanelStatus>?> {

    override suspend fun emit(value: ApiResult<ApiError, PanelStatus>?) {
        when (value) {
            null -> collector.emit(null)
            is ApiResult.Success -> {
                collector.emit(null)
            }
            is ApiResult.Failure -> {
                // The failure's ApiError is carried over as is, and ConnectionProblemFilterFlow
                // later checks it for ConnectionProblem.
                collector.emit(
                        PanelLoadResult(apiError = value.value)
                )
            }
        }
    }

}
