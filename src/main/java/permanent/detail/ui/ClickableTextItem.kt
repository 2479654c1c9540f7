/*
 * Renders the button_neg string as clickable body text, and a tap runs the onClick passed to the
 * constructor.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import app.theme2.AppTheme
import com.selvozo.crow.R

internal class ClickableTextItem(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Text(
            text = AppTheme.stringResource(R.string.button_neg),
            modifier = Modifier.clickable(onClick = { onClick() }),
            style = AppTheme.typography.bodyNormal
        )
    }
}
