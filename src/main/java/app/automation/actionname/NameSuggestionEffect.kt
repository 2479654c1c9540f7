/*
 * Picks a name formatter from the action's type and state change, formats a name from the selected
 * weekdays, and hands it to the caller's current callback. Instances are used as the coroutine
 * block of a LaunchedEffect. The shared MutableState flag limits the work to a single pass.
 */
package app.automation.actionname

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.resources.ResourceProvider
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel
import kotlinx.coroutines.CoroutineScope

/**
 * Passes a suggested name for the action once, while the name is still automatic.
 */
class NameSuggestionEffect(
    val resources: ResourceProvider,
    val action: ActionModel,
    val scheduleBuilder: WeekdaysModel,
    val suggestedNameApplied: MutableState<Boolean>,
    val automaticNameField: State<Boolean>,
    val onNameChange: State<(String) -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are read on every run. After the flag is set, this check stops the restarted
        // effect from formatting again.
        if (!suggestedNameApplied.value and automaticNameField.value) {
            // Example: a SmartPlugStateChange action with stateChange Off selects
            // nameFormatterPlugOff. An ArmStateChange action with any change other than the two
            // listed falls back to nameFormatterDefault.
            val nameFormatter = when (action.type) {
                ActionTypeModel.SmartPlugStateChange -> {
                    when (action.stateChange) {
                        StateChangeModel.On -> nameFormatterPlugOn
                        StateChangeModel.Off -> nameFormatterPlugOff
                        else -> nameFormatterDefault
                    }
                }
                ActionTypeModel.ArmStateChange -> {
                    when (action.stateChange) {
                        StateChangeModel.DisarmToPartialArm -> nameFormatterPartialArm
                        StateChangeModel.PartialArmToDisarm -> nameFormatterDisarm
                        else -> nameFormatterDefault
                    }
                }
                ActionTypeModel.Undefined -> nameFormatterDefault
            }
            val suggestedName = nameFormatter.format(resources, scheduleBuilder)
            // An empty result leaves the caller's name untouched.
            if (suggestedName.isNotEmpty()) {
                onNameChange.value.invoke(suggestedName)
            }
            // Set even when nothing was passed on, so an empty suggestion is not retried.
            suggestedNameApplied.value = true
        }
    }
}
