/*
 * Adapts a flow of panel API results into entrances load results, with one output per input and no
 * items dropped; the contents of a successful Panel are discarded. ConnectionFilterFlow filters
 * this output further.
 */
package home.viewmodel

import result.ApiResult
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import home.viewmodel.HomeLoadResult.EntrancesLoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PanelMapFlow(
        private val upstream: Flow<ApiResult<ApiError, Panel>?>
) : Flow<EntrancesLoadResult?> {

    override suspend fun collect(collector: FlowCollector<EntrancesLoadResult?>) {
        upstream.collect(PanelMapCollector(collector))

    }

    // Only failures carry a result; everything else is passed on as null.
    class PanelMapCollector(
            private val collector: FlowCollector<EntrancesLoadResult?>
    ) : FlowCollector<ApiResult<ApiError, Panel>?> {

        override suspend fun emit(value: ApiResult<ApiError, Panel>?) {
            when (value) {
                null -> collector.emit(null)
                is ApiResult.Success -> {
                    collector.emit(null)
                }
                is ApiResult.Failure -> {
                    // value.value is the failure's ApiError, stored unchanged as apiError, so a
                    // ConnectionProblem failure becomes EntrancesLoadResult(apiError = that
                    // ConnectionProblem).
                    collector.emit(
                            EntrancesLoadResult(apiError = value.value)
                    )
                }
            }
        }

    }

}
