/*
 * Captures every argument of NotificationPage and passes them on unchanged and in the same order
 * when invoked. This lets a fully configured page travel as a plain composable lambda, and a null
 * modifier or iconResId is passed on as null.
 */
package app.ui.hilt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NotificationPageWrapper(

        private val titleRes: Int,
        private val messageRes: Int,
        private val actionRes: Int,
        private val iconRes: Int,
        private val primaryAction: () -> Unit,
        private val secondaryAction: () -> Unit,
        private val modifier: Modifier?,
        private val iconResId: Int?,
        private val dismissAction: () -> Unit,
) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        NotificationPage(
                titleRes, messageRes, actionRes, iconRes, primaryAction, secondaryAction,
                modifier, iconResId, dismissAction)
    }
}
