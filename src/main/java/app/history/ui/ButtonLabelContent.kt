package app.history.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.scaledTextStyle as scaledStyle

// Label text of a Jupiter button, selected by [kind].
internal class ButtonLabelContent(
    private val kind: Int,
    private val themeContext: AppTheme,
) {
    @Composable
    fun Content() {
        // Only 0 selects the label style. Every other kind uses the scaled body style below.
        when (kind) {
            0 -> {
                Text(
                    themeContext.stringResource(2131953173),
                    style = AppTheme.typography.bodyExtraSmall,
                )
            }
            else -> {
                // The body style grows with the font scale only up to 1.5 for this label.
                Text(
                    themeContext.stringResource(2131952572),
                    style = scaledStyle(AppTheme.typography.bodyNormal, 1.5f),
                )
            }
        }
    }
}
