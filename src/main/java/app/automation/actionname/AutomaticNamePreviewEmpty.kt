/*
 * Preview composable that renders TimeDisplayPlaceholder, passing null as its argument.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object AutomaticNamePreviewEmpty {
    @Composable
    operator fun invoke() {
        TimeDisplayPlaceholder(null)
    }
}
