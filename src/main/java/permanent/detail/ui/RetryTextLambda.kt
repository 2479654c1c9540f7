/*
 * Renders the localized retry label as tappable body text. Each tap runs the onClick callback
 * given at construction, with the same layout and style as the error text composable.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

internal class RetryTextLambda(
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(): Unit {
        val retry = AppTheme.stringResource(R.string.button_retry_label)
        Text(
            text = retry,
            modifier = Modifier.clickable(onClick = onClick),
            style = AppTheme.typography.bodyNormal
        )
    }

}
