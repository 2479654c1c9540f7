/*
 * Adapts a ThemeOption collector to collect ThemeDataOption values, converting AUTO, LIGHT and
 * DARK to their same-named options and forwarding each one in order.
 */
package app.panel

import com.selvozo.crow.settings.model.ThemeOption
import com.selvozo.data.settings.appearance.ThemeDataOption
import kotlinx.coroutines.flow.FlowCollector

class ThemeSettingFlowMapper(
    private val downstream: FlowCollector<ThemeOption>,
) : FlowCollector<ThemeDataOption> {

    override suspend fun emit(value: ThemeDataOption) {
        // The when is exhaustive over the three data options, so a new constant must get a branch
        // here.
        val mapped = when (value) {
            ThemeDataOption.AUTO -> ThemeOption.AUTO
            ThemeDataOption.LIGHT -> ThemeOption.LIGHT
            ThemeDataOption.DARK -> ThemeOption.DARK
        }
        downstream.emit(mapped)
    }
}
