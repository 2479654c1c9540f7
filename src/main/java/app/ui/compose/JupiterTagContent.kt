/*
 * Draws a small tag. The tag type picks a fill and a text colour from the theme's palette, and the
 * text is set on that fill with rounded 4dp corners.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.jupiter.component.JupiterTagType

/**
 * A short text on a rounded fill; the fill and the text colour follow from [tagType].
 */
@Composable
fun JupiterTagContent(
    text: String,
    tagType: JupiterTagType,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.bodyExtraSmall,
) {
    val colors = AppTheme.colors
    // The when must cover every tag type. Each status type uses the secondary shade of its colour
    // set, with primary foreground text.
    val (fill: Color, content: Color) = when (tagType) {
        // NEUTRAL is the reversed one: the inverted background is the fill and the page background
        // is the text colour.
        JupiterTagType.NEUTRAL -> colors.background.inverted to colors.background.primary
        JupiterTagType.NEUTRAL_SECONDARY -> colors.background.secondary to colors.foreground.primary
        JupiterTagType.NEUTRAL_TERTIARY -> colors.background.tertiary to colors.foreground.secondary
        JupiterTagType.INFORMATIVE -> colors.blue.secondary to colors.foreground.primary
        JupiterTagType.SUCCESS -> colors.green.secondary to colors.foreground.primary
        JupiterTagType.WARNING -> colors.yellow.secondary to colors.foreground.primary
        JupiterTagType.ERROR -> colors.red.secondary to colors.foreground.primary
    }
    // Background comes before padding in the chain, so the 6dp and 2dp padding lie inside the
    // fill. The test tag is "Tag." followed by tagType's string form.
    Text(
        text = text,
        color = content,
        style = textStyle,
        modifier = modifier
            .testTag("Tag.$tagType")
            .background(fill, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
