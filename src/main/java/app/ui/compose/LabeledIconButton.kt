/*
 * Renders a clickable line of body text: an underlined label, followed by the icon drawn inside
 * the text when an icon is given. invoke first builds an AnnotatedString, then a map from the
 * inline-content id to a square placeholder that draws the Icon. Both go to one Text, and the
 * click handler is attached to its modifier. The theme supplies the text style and the single
 * foreground colour used for the text and the icon tint.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.theme2.AppTheme
import app.ui.theme.InlineSizes

class LabeledIconButton(
    val icon: ImageVector?,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val label: String,
    val contentDescription: String?,
) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        val label = this.label
        val builder = AnnotatedString.Builder()
        // Popping in finally closes the underline span even if append throws, so the underline
        // covers only the label and never the icon characters appended after it.
        val styleIndex = builder.pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
        try {
            builder.append(label)
        } finally {
            builder.pop(styleIndex)
        }
        val icon = this.icon
        if (icon != null) {
            // Placeholder text replaced by the inline icon
            builder.pushStringAnnotation("androidx.compose.foundation.text.inlineContent", "inlineContent")
            builder.append("[icon]")
            builder.pop()
        }
        val paragraph = builder.toAnnotatedString()

        val inlineContent: Map<String, InlineTextContent>? = if (icon == null) {
            null
        } else {
            val contentSize = InlineSizes.icon
            // Width and height are both InlineSizes.icon in sp, so the icon sits in a square slot
            // that follows the text's font scale and is centred on the line.
            val placeholder = InlineTextContent(
                Placeholder(
                    TextUnit(contentSize, TextUnitType.Sp),
                    TextUnit(contentSize, TextUnitType.Sp),
                    PlaceholderVerticalAlign.Center,
                ),
            ) {
                Icon(icon, contentDescription, tint = theme.colors.foreground.primary)
            }
            mapOf("inlineContent" to placeholder)
        }
        // With no icon the map is empty, and no annotated range exists for Text to replace.
        val resolvedInlineContent = inlineContent ?: emptyMap()

        val onClick = this.onClick
        // The click action is rebuilt only when onClick changes. Otherwise the clickable modifier
        // gets the same object back.
        val clickAction = remember(onClick) { { onClick() } }

        Text(
            paragraph,
            modifier.clickable(onClick = clickAction),
            inlineContent = resolvedInlineContent,
            style = theme.typography.bodyNormal.copy(color = theme.colors.foreground.primary),
        )
    }
}
