/*
 * Returns a composable lambda that puts the bold title and the plain text in one annotated string.
 * Both parts share a single Text, which uses the given modifier and the theme's normal body style.
 */
package dalsatro

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.theme2.AppTheme

/** Content showing [title] in bold, then a dash and [text]. */
internal fun titleContent(
    modifier: Modifier,
    text: String,
    title: String
): @Composable AppTheme.() -> Unit = {
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(title)
        }
        // The dash has a space on each side: for example, title "Note" and text "Hi" give "Note —
        // Hi".
        append(" \u2014 ")
        append(text)
    }
    Text(annotatedText, modifier, style = AppTheme.typography.bodyNormal)
}
