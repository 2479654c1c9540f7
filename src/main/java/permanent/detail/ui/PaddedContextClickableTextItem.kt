/*
 * Renders the button_pos string as clickable text with 8dp end padding, reading the text through
 * the given theme instance.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R

internal class PaddedContextClickableTextItem(
    private val theme: AppTheme,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Text(
            text = theme.stringResource(R.string.button_pos),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(end = 8.dp),
            style = AppTheme.typography.bodyNormal
        )
    }
}
