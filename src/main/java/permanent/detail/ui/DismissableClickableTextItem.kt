/*
 * Renders the speech_tag_done string as clickable text. A tap sets the shared visibility flag to
 * false through DismissAndInvokeAction and then runs onClick.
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

internal class DismissableClickableTextItem(
    private val theme: AppTheme,
    private val onClick: () -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The remember key is only onClick. A new action is built when onClick changes, and
        // otherwise the action is reused across recompositions, still holding the visibleState it
        // was built with.
        val action = remember(onClick) {
            DismissAndInvokeAction(
                onConfirm = onClick,
                visibleState = visibleState
            )
        }
        Text(
            text = theme.stringResource(R.string.speech_tag_done),
            modifier = Modifier.clickable(onClick = action),
            style = AppTheme.typography.bodyNormal
        )
    }
}
