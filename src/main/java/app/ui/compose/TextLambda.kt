/*
 * Returns a composable lambda with an AppTheme receiver that builds an annotated string from the
 * text and renders it with the caller's color, alignment, line height, overflow and line limit.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.theme2.AppTheme
import app.theme2.ContentSlot

/**
 * fontSize reaches only the annotator; Text gets no font size, so its size comes from the ambient
 * text style.
 */
fun TextLambda(
    text: String,
    fontSize: Float,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    maxLines: Int,
): @Composable AppTheme.() -> Unit = {
    val annotated = buildAnnotatedString {
        // The Text shows only what TimeRangeAnnotator appends to this builder.
        ContentSlot { TimeRangeAnnotator(text, this@buildAnnotatedString, fontSize) }
    }
    Text(
        text = annotated,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}
