/*
 * Preview composable that draws one drawable icon on the theme's primary background color, with no
 * content description. The modifier order matters: the background is painted over the full
 * JupiterDimens.iconSize box, and the 6 dp padding applied after it insets only the drawn glyph
 * inside that box.
 */
package app.automation.actionname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens

object AutomaticNamePreviewIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = 2131165666),
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.background.primary, RectangleShape)
                .size(JupiterDimens.iconSize)
                .padding(6.dp)
        )
    }
}
