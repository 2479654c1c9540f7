/*
 * Shows PreviewBranchContent's kind 0 banner, passing this modifier and the ContentSlot receiver
 * as scope.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext

@Composable
public fun JupiterPreview(modifier: Modifier = Modifier) {
    JupiterContext {
        PreviewBranchContent(0, modifier).Content(this)
    }
}
