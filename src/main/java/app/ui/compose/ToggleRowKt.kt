/*
 * Exposes a toggle row that, inside ContentSlot, forwards its arguments to JupiterContentRow in
 * the order modifier, loading, checked, onCheckedChange, enabled.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot

@Composable
public fun ToggleRow(
                      checked: Boolean,
                      onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean
) {
    ContentSlot {
        JupiterContentRow(modifier, loading, checked, onCheckedChange, enabled)
    }
}
