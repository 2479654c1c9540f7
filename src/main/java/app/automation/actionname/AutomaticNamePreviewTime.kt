/*
 * Preview composable that shows TimeDisplay with a fixed test tag, time text and label.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object AutomaticNamePreviewTime {
    @Composable
    operator fun invoke() {
        TimeDisplay(
            tag = "testTag",
            timeText = "23:30",
            labelText = "The time is"
        )
    }
}
