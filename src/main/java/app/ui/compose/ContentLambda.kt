/*
 * Builds a composable lambda with an AppTheme receiver that shows one string centered across the
 * full available width.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * The caller's modifier comes first in the chain, with fillMaxWidth appended after it.
 */
fun ContentLambda(
    modifier: Modifier,
    text: String,
): @Composable AppTheme.() -> Unit = {
    Box(
        modifier = modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.Center
    ) {
        // Padding sits on a fresh Modifier, so the 16dp by 24dp inset belongs to the text, not the
        // caller's box.
        Text(
            text = text,
            style = AppTheme.typography.bodyNormal,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            textAlign = TextAlign.Center
        )
    }
}
