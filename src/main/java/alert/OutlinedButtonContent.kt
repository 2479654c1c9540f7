package alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.intl.Locale
import app.theme2.AppTheme
import app.theme2.scaledTextStyle

/**
 * Any casing from the caller is discarded. For example, "TRY AGAIN" is shown as "Try again".
 */
@Composable
fun RowScope.OutlinedButtonContent(
    theme: AppTheme,
    text: String
) {
    // Lower-cased in the current UI locale, then the first letter is capitalised
    Text(
        text = text.lowercase(Locale.current.platformLocale).replaceFirstChar { it.titlecase(Locale.current.platformLocale) },
        style = scaledTextStyle(theme.typography.bodyNormal)
    )
}
