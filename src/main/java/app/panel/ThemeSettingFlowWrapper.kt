/*
 * A flow that, for kind 0, treats upstream as a flow of ThemeDataOption and emits mapped
 * ThemeOption values; for any other kind, it emits upstream itself as its single value.
 */
package app.panel

import com.selvozo.data.settings.appearance.ThemeDataOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeSettingFlowWrapper(
    private val upstream: Any,
    private val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val mapper =
                    ThemeSettingFlowMapper(
                        downstream = collector,
                    )
                (upstream as Flow<ThemeDataOption>).collect(mapper)
            }
            else -> collector.emit(upstream)
        }
    }
}
