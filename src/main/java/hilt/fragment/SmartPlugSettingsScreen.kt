package hilt.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import evdavo.EvdaVoViewModel

@Composable
fun SmartPlugSettingsScreen(viewModel: EvdaVoViewModel) {
    val plug by viewModel.selectedPlug.collectAsState()

    // Starts as null so nothing is shown until the flow emits.
    val loadState by viewModel.settingsErrorState.collectAsState(initial = null)

    SmartPlugSettingsScreen(
        plug = plug,
        onDismiss = viewModel::onSettingsErrorShown,
        alertState = loadState,
        onCommit = { newName ->
            plug?.let { selectedPlug ->
                val newLabel = newName.trim()
                // Surrounding whitespace is trimmed before saving; a commit made while no plug is
                // selected is dropped.
                viewModel.changeSmartPlugName(selectedPlug, newLabel)
            }
        }
    )
}
