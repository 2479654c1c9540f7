/*
 * Stores a Modifier and, when invoked in composition, draws a LoadingIndicator with it.
 */
package app.notifications.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NotificationsHeaderLambda(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        LoadingIndicator(modifier)
    }

}
