/*
 * A composable block that shows a headline text from a theme string resource, filled in with the
 * model's user first name. The model and theme are captured when the object is built.
 */
package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme2.AppTheme
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import kotlin.jvm.internal.Lambda

class GreetingTextContent(
    private val model: PermanentUserDetailModel,
    private val theme: AppTheme
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // The block redraws unless the flags masked with 0xb equal 2 and the composer is skipping.
        // Flags 2 while skipping reuses the old text, and flags 3 redraws it.
        if ((flags and 0xb) != 2 || !composer.skipping) {
            Text(
                text = theme.stringResource(
                    2131953013,
                    model.userName.firstName
                ),
                style = theme.typography.headlineSmall
            );
        } else {
            composer.skipToGroupEnd();
        }
    }
}
