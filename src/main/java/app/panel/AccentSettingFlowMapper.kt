/*
 * Adapts a collector of AccentOption so it can collect a flow of AccentDataOption, converting each
 * emitted value to the same-named option before passing it on.
 */
package app.panel

import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.data.settings.appearance.AccentDataOption
import kotlinx.coroutines.flow.FlowCollector

class AccentSettingFlowMapper(
    private val downstream: FlowCollector<AccentOption>,
) : FlowCollector<AccentDataOption> {

    override suspend fun emit(value: AccentDataOption) {
        // The when is exhaustive over the five data options, so adding a constant to
        // AccentDataOption stops this from compiling until a branch is added.
        val mapped = when (value) {
            AccentDataOption.BLACK -> AccentOption.BLACK
            AccentDataOption.BLUE -> AccentOption.BLUE
            AccentDataOption.GREEN -> AccentOption.GREEN
            AccentDataOption.RED -> AccentOption.RED
            AccentDataOption.YELLOW -> AccentOption.YELLOW
        }
        downstream.emit(mapped)
    }
}
