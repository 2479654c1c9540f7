/*
 * Two composable slots that draw nothing, for callers that need empty content.
 */
package app.automation.ui

import androidx.compose.runtime.Composable

val emptyContent: @Composable () -> Unit = {
}

val blankContent: @Composable () -> Unit = {
}
