/*
 * Preview composable that renders TimeDisplayPlaceholder with a null argument.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object AutomaticNamePreviewBlank {
    @Composable
    operator fun invoke() {
        TimeDisplayPlaceholder(null)
    }
}
