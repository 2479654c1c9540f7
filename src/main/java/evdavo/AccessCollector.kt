/*
 * Turns a flow of panel fetch results into a flow of booleans that say whether the smart plug
 * settings may be opened. SmartPlugAccessFlow hands collection to its source through
 * MappingCollector, which maps each result and emits it downstream in the same order.
 */
package evdavo

import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

private const val HAS_NO_ACCESS = false

// Maps each panel result to whether the smart plug settings may be opened.
internal class SmartPlugAccessFlow(private val source: Flow<ApiResult<ApiError, Panel>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The flow is cold, so each collect call collects the source again through a new wrapping
        // collector.
        source.collect(MappingCollector(collector))
    }
}

private class MappingCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ApiResult<ApiError, Panel>> {
    override suspend fun emit(value: ApiResult<ApiError, Panel>) {
        val hasAccess = when (value) {
            is ApiResult.Success -> {
                val panel = value.value
                val accessValue = panel.hasAccessTo

                accessValue.smartplugSettings
            }

            is ApiResult.Failure -> {
                val apiError = value.error
                // Any failure maps to false, whatever the error holds.
                HAS_NO_ACCESS
            }
        }
        collector.emit(hasAccess)
    }
}
