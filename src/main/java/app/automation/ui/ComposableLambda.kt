/*
 * Stores up to four untyped arguments plus a Modifier. When invoked inside composition, it casts
 * them back and calls the composable that kind selects.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.temperaturealert.ui.TemperatureAlertScreen
import app.ui.text.TextSection
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * Calls one of several composables again with the arguments it was created with.
 */
class ComposableLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {
    /**
     * Fixes kind 2, so these four strings reach TextSection in the same order.
     */
    constructor(modifier: Modifier, first: String, second: String, third: String, fourth: String) :
        this(2, modifier, first, second, third, fourth)

    /**
     * The caller chooses kind, and onClick lands in fourth. The other arguments must have the
     * types that the chosen branch casts them to.
     */
    constructor(first: Any?, second: Any?, third: Any?, onClick: () -> Unit, modifier: Modifier, kind: Int) :
        this(kind, modifier, first, second, third, onClick)

    /**
     * Casts happen only here, so arguments whose types don't match kind fail during composition
     * rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // Modifier goes last for kinds 0 and 1 but first for TextSection.
            0 -> AutomationRuleCard(
                first as AutomationRulesUiState,
                second as AutomationRuleModel,
                third as (AutomationRuleIntent) -> Unit,
                fourth as () -> Unit,
                modifier
            )
            1 -> TemperatureAlertScreen(
                first as RoomTemperatures,
                second as TemperatureAlert,
                third as TemperatureDevice,
                fourth as () -> Unit,
                modifier
            )
            else -> TextSection(
                modifier,
                first as String,
                second as String,
                third as String,
                fourth as String
            )
        }
    }
}
