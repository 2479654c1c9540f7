/*
 * Lays out the sheet body as a full-width column: a 64dp header clipped to SheetHeaderShape on the
 * secondary background, then the caller's actions, then a 32dp bar on the primary background.
 * Every parameter except actions goes to ColumnContent inside the header, and the theme also
 * supplies both background colors.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import design.SheetHeaderShape
import design.ThemeScope
import kotlinx.coroutines.CoroutineScope

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ColumnScope.ModalBottomSheetContent(
    theme: ThemeScope,
    actions: @Composable () -> Unit,
    anchor: Int?,
    title: String,
    index: Int,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val colors = theme.colors
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Header height in dp; the ConstraintLayout stays at this size whatever ColumnContent
        // holds.
        val capacity = 64

        // Fixed-height header above the sheet's actions
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(capacity.dp)
                .clip(SheetHeaderShape)
                .background(colors.background.secondary)
        ) {
            ColumnContent(anchor, title, theme, index, scope, sheetState, onDismiss)
        }
        // Emitted straight into the column, so the actions stack between the header and the bottom
        // bar at their own height.
        actions()
        // Empty bar closing the sheet at the bottom
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(colors.background.primary)
        ) {
        }
    }
}
