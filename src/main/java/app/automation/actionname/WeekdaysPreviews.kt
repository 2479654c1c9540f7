/*
 * Exposes the empty weekdays preview as a composable lambda value.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable

object WeekdaysPreviews {
    val emptyPreview: @Composable () -> Unit = { WeekdaysPreviewEmpty() }
}
