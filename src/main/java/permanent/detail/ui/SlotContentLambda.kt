package permanent.detail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.R
import slot.SlotModel
import slotui.SlotView

/**
 * The dialog passes the theme with kind 0 for its title.
 */
internal class SlotContentLambda(
    private val target: Any,
    private val kind: Int
) {
    // Kind 0 treats the target as the theme and shows a text; any other kind shows the target as a slot model.
    @Composable
    operator fun invoke() {
        when (kind) {
            // A target of the wrong type for its kind throws ClassCastException during
            // composition.
            0 -> Text(
                text = (target as AppTheme).stringResource(R.string.label_please_wait),
                style = AppTheme.styles.title
            )

            else -> {
                SlotView(target as SlotModel, enabled = true)
            }
        }
    }
}
