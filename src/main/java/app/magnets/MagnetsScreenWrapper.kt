/*
 * Entry point for the magnets detail screen: opens a ContentSlot and forwards every argument to
 * MagnetsDetailsScaffold.
 */
package app.magnets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot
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
    // ContentSlot supplies the AppTheme receiver that is handed on below as `theme`.
    ContentSlot {
        // Named arguments map the values onto the scaffold even though its parameter order
        // differs, for example modifier comes before uiState there.
        MagnetsDetailsScaffold(
            theme = this,
            modifier = modifier,
            uiState = uiState,
            customerServiceNumber = customerServiceNumber,
            panel = panel,
            showChimeSettings = showChimeSettings,
            onItemClick = onItemClick,
            onErrorShown = onErrorShown,
        )
    }
}
