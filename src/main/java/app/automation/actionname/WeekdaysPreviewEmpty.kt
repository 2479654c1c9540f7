/*
 * Preview composable whose body is empty, so it draws nothing at all.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object WeekdaysPreviewEmpty {
    @Composable
    operator fun invoke() {
        // Renders nothing.
    }
}
