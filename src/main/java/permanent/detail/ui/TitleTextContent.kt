/*
 * A composable block that shows one title text from a theme string resource in displayMedium
 * style.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

class TitleTextContent(
    private val theme: AppTheme
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // The title redraws unless the flags masked with 11 equal 2 and the composer is skipping.
        // Flags 2 while skipping reuses the old output, and flags 3 redraws.
        if (flags and 11 != 2 || !composer.skipping) {
            Text(
                text = theme.stringResource(2131953017),
                style = theme.typography.displayMedium
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
