/*
 * Provides a Box that fills the available width and applies the theme's horizontal screen padding,
 * so callers' content sits inside it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens

@Composable
fun BoxWithContent(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller's modifier is chained last, so it adds to the padding and full width rather than
    // replacing them.
    Box(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = JupiterDimens.screenPadding)
            .fillMaxWidth()
            .then(modifier),
        content = content
    )
}
