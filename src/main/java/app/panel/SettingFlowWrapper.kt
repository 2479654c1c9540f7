/*
 * A flow that, for kind 0, collects an AccentDataOption upstream through AccentSettingFlowMapper
 * so collectors receive AccentOption values; for any other kind, it passes upstream through a
 * TakeRightCollector.
 */
package app.panel

import com.selvozo.data.settings.appearance.AccentDataOption
import coroutines.flow.TakeRightCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingFlowWrapper(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The upstream is cast only when collected, so a wrong element type fails during
        // collection, not at construction.
        when (kind) {
            0 -> {
                val mapper =
                    AccentSettingFlowMapper(
                        downstream = collector,
                    )
                (upstream as Flow<AccentDataOption>).collect(mapper)
            }
            else -> {
                val taker =
                    TakeRightCollector(collector)
                (upstream as Flow<Any?>).collect(taker)
            }
        }
    }
}
