/*
 * Private pass-through that hands every argument to BottomSheet unchanged and in the same order,
 * adding no state or layout of its own.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun DelegatingContent(
    label: String,
    colors: SheetState,
    flags: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    anchorIndex: Int?,
    content: @Composable () -> Unit
) {
    BottomSheet(label, colors, flags, onClick, modifier, anchorIndex, content)
}
