/*
 * Draws a single heading in a row that fills the available width, painted with the theme's primary
 * background color and square corners.
 */
package app.account.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme2.AppTheme

/**
 * The caller's modifier comes first in the chain, so its own size or padding settings are applied
 * before the full width and background.
 */
@Composable
fun TitleTextContent(
    modifier: Modifier,
    text: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                shape = RectangleShape,
                color = AppTheme.colors.background.primary
            )
    ) {
        Text(
            text = text,
            style = AppTheme.typography.heading4
        )
    }
}
