/*
 * A composable block that shows a headline text from a theme string resource. Tapping the text
 * sets the shared visibility state to false. The theme and the state are fixed when the object is
 * built.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class ClickableMessageContent(
    private val theme: AppTheme,
    private val visibleState: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // The text is drawn unless the flags masked with 0xb equal 2 and the composer is skipping.
        // For example, flags 2 while skipping reuses the previous output, but flags 3 masks to 3
        // and redraws.
        if ((flags and 0xb) != 2 || !composer.skipping) {
            Text(
                text = theme.stringResource(2131952849),
                modifier = Modifier.clickable(onClick = remember {
                    ClearVisibilityFlagAction(visibleState)
                }, onClickLabel = null, role = null),
                style = theme.typography.headlineSmall
            );
        } else {
            composer.skipToGroupEnd();
        }
    }
}
