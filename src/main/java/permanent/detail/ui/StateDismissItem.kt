/*
 * Renders the button_pos string as clickable text, and a tap only sets the shared visibility flag
 * to false.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import app.theme2.AppTheme
import com.selvozo.crow.R

internal class StateDismissItem(
    private val theme: AppTheme,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so the action is built once for this composition and keeps the
        // first visibleState it received, even if a later call passes a different one.
        val onClick = remember {
            DismissStateAction(visibleState = visibleState)
        }
        Text(
            text = theme.stringResource(R.string.button_pos),
            modifier = Modifier.clickable(onClick = onClick),
            style = AppTheme.typography.bodyNormal
        )
    }
}
