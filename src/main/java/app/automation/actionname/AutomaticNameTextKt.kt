package app.automation.actionname

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.AutomationViewModel
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Text field for the user-defined or the automatically generated name of an automation action.
 */
@Composable
fun AutomaticNameText(
    name: String,
    action: ActionModel,
    selectedDays: WeekdaysModel,
    onNameChange: (String) -> Unit,
    viewModel: AutomationViewModel,
    modifier: Modifier,
) {
    // Creates the field content inside JupiterContext. The receiver is passed as the AppTheme
    // argument.
    JupiterContext {
        NameFieldContent(viewModel, name, onNameChange, modifier, action, selectedDays)(this)
    }
}
