package app.history.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import textstyle.scaledStyle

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
                    themeContext.string(2131953173),
                    style = AppTheme.typography.label,
                )
            }
            else -> {
                // The body style is scaled by a factor of 1.5 before it is used for this label.
                Text(
                    themeContext.string(2131952572),
                    style = scaledStyle(AppTheme.typography.body, 1.5f),
                )
            }
        }
    }
}
