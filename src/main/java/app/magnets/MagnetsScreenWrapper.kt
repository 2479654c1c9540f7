package app.magnets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.JupiterContext
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice

@Composable
fun magnetsDetailsScreen(
    uiState: MagnetsUiState,
    panel: Panel?,
    customerServiceNumber: String,
    showChimeSettings: Boolean,
    onErrorShown: () -> Unit,
    modifier: Modifier,
    onItemClick: (EntranceDevice) -> Unit
) {
    // JupiterContext supplies the AppTheme receiver that is handed on below as `theme`.
    JupiterContext {
        MagnetsDetailsScaffold(
            theme = this,
            modifier = Modifier,
            uiState = uiState,
            customerServiceNumber = customerServiceNumber,
            panel = panel,
            showChimeSettings = showChimeSettings,
            onItemClick = onItemClick,
            onErrorShown = onErrorShown,
        )
    }
}
