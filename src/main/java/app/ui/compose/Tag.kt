/*
 * Shows a tag of the given type by composing JupiterTagContent with the text, modifier and text
 * style passed in.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.selvozo.jupiter.component.JupiterTagType
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional
import app.theme2.scaledTextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The default text style is the extra-small body style in semibold, passed to scaledTextStyle with
 * 1.3f.
 */
@Composable
fun Tag(
    text: String,
    type: JupiterTagType,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = scaledTextStyle(AppTheme.typography.bodyExtraSmall.copy(fontWeight = FontWeight.SemiBold), 1.3f),
) {
    // The tag content is always composed inside JupiterThemeOptional.
    JupiterThemeOptional(resourceProvider = null) {
        JupiterTagContent(
            text = text,
            tagType = type,
            modifier = modifier,
            textStyle = textStyle,
        )
    }
}
