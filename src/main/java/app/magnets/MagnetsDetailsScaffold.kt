/*
 * Wraps the magnets content in a SnackbarScaffold and hands the content the same
 * SnackbarHostState. Error snackbars launched by the content then appear in this scaffold.
 */
package app.magnets

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import components.SnackbarScaffold
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice

@Composable
fun MagnetsDetailsScaffold(
    theme: AppTheme,
    modifier: Modifier,
    uiState: MagnetsUiState,
    customerServiceNumber: String,
    panel: Panel?,
    showChimeSettings: Boolean,
    onItemClick: (EntranceDevice) -> Unit,
    onErrorShown: () -> Unit,
) {
    // remember keeps one host across recompositions, so a snackbar in progress is not lost to a
    // new host.
    val snackbarHostState = remember { SnackbarHostState() }

    SnackbarScaffold(snackbarHostState, modifier) {
        MagnetsDetailsContent(theme, uiState, modifier, customerServiceNumber, panel, showChimeSettings, onItemClick, onErrorShown, snackbarHostState)
    }
}
