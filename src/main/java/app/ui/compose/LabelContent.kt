/*
 * Renders a fixed string as extra-small body text stretched to full width inside a horizontally
 * centered Column. The theme and text are set at construction, so each instance shows the same
 * text whenever it is invoked during composition.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

class LabelContent(
    private val theme: AppTheme,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // Typography comes from the captured theme instance rather than the AppTheme accessor.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = theme.typography.bodyExtraSmall
            )
        }
    }
}
