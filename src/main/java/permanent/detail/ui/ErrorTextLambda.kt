/*
 * Renders the localized error label as tappable body text. Each tap runs the onClick callback
 * given at construction, and the class keeps no other state.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

internal class ErrorTextLambda(
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(): Unit {
        val error = AppTheme.stringResource(R.string.error_label)
        Text(
            text = error,
            modifier = Modifier.clickable(onClick = onClick),
            style = AppTheme.typography.bodyNormal
        )
    }

}
