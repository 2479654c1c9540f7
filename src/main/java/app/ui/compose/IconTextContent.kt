/*
 * Draws one full-width icon from a fixed drawable resource, tinted with the theme's primary
 * foreground color. Its content description is read from a fixed string resource through AppTheme.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import kotlin.Unit

class IconTextContent(arity: Int) {
    @Composable
    operator fun invoke() {
    val modifier = Modifier.fillMaxWidth()
    // Both resource ids are literals, so every caller going through INSTANCE gets the same icon
    // and description.
    Icon(
        painter = painterResource(
            id = 2131165492,
        ),
        contentDescription = AppTheme.stringResource(
            2131951895,
        ),
        modifier = modifier,
        tint = AppTheme.colors.foreground.primary,
    )
}

    companion object {
        @JvmField
        val INSTANCE = IconTextContent(2)
    }
}
