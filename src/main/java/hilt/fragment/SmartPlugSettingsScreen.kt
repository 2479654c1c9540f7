/*
 * Connects EvdaVoViewModel to RenameDialog by collecting the selected plug and the settings error
 * flow as Compose state. A new name is trimmed and sent to changeSmartPlugName, but only while a
 * plug is selected.
 */
package hilt.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import evdavo.EvdaVoViewModel

@Composable
fun SmartPlugSettingsScreen(viewModel: EvdaVoViewModel) {
    val plug by viewModel.selectedPlug.collectAsState()

    // Null is used until the flow first emits.
    val loadState by viewModel.settingsErrorFlow.collectAsState(initial = null)

    RenameDialog(
        dialogState = plug,
        onErrorShow = viewModel::onSettingsErrorShown,
        modifier = Modifier,
        nameInput = loadState,
        onNameChange = { newName ->
            plug?.let { selectedPlug ->
                val newLabel = newName.trim()
                viewModel.changeSmartPlugName(selectedPlug, newLabel)
            }
        }
    )
}
