/*
 * Row click handler that sends SmartPlugSelected with a copy of the captured plug whose isSelected
 * is inverted. For example, a selected plug is sent as unselected, and the captured model itself
 * is left unchanged.
 */
package app.automation.ui

import com.selvozo.domain.automation.model.SmartPlugModel
import kotlin.jvm.internal.Lambda
import app.automation.rules4.AutomationRuleIntent

class SmartPlugToggleSelectionLambda(
    val model: SmartPlugModel,
    val onEvent: (AutomationRuleIntent) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val model = this.model
        val isSelected = !model.isSelected
        val updatedModel = model.copy(isSelected = isSelected)
        onEvent.invoke(AutomationRuleIntent.SmartPlugSelected(updatedModel))
    }
}
