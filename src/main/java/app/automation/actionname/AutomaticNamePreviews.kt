/*
 * Holds three preview composables as lambda values, so callers can pass them around like any other
 * composable function.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object AutomaticNamePreviews {
    val emptyPreview: @Composable () -> Unit = { AutomaticNamePreviewEmpty() }

    val blankPreview: @Composable () -> Unit = { AutomaticNamePreviewBlank() }

    val iconPreview: @Composable () -> Unit = { AutomaticNamePreviewIcon() }
}
