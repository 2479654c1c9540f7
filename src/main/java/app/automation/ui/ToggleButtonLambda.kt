/*
 * Calls ToggleButton with an empty first argument, the edit and delete callbacks and the
 * suggestion flag. Kind 0 passes false as the last argument, and any other kind passes true.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import app.ui.compose.ToggleButton

class ToggleButtonLambda(
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val showDisarmSuggestion: Boolean,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ToggleButton("", onEdit, onDelete, showDisarmSuggestion, false)
            else -> ToggleButton("", onEdit, onDelete, showDisarmSuggestion, true)
        }
    }
}
