package app.ui.components

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.ThemeColors
import com.selvozo.crow.settings.model.AccentOption

/**
 * Composable because it reads the current theme.
 */
@Composable
fun AccentOption.accentColor() = when (this) {
    // No else branch, so a new AccentOption will not compile until all three mappings cover it.
    AccentOption.BLACK  -> AppTheme.current.accents.black.color
    AccentOption.BLUE   -> AppTheme.current.accents.blue.color
    AccentOption.GREEN  -> AppTheme.current.accents.green.color
    AccentOption.RED    -> AppTheme.current.accents.red.color
    AccentOption.YELLOW -> AppTheme.current.accents.yellow.color
}

/**
 * Reads a fixed light palette, not the current theme, so it can be called outside composition.
 */
fun AccentOption.accentColorLight() = when (this) {
    AccentOption.BLACK  -> ThemeColors.light.accents.black.color
    AccentOption.BLUE   -> ThemeColors.light.accents.blue.color
    AccentOption.GREEN  -> ThemeColors.light.accents.green.color
    AccentOption.RED    -> ThemeColors.light.accents.red.color
    AccentOption.YELLOW -> ThemeColors.light.accents.yellow.color
}

fun AccentOption.accentColorDark() = when (this) {
    AccentOption.BLACK  -> ThemeColors.dark.accents.black.color
    AccentOption.BLUE   -> ThemeColors.dark.accents.blue.color
    AccentOption.GREEN  -> ThemeColors.dark.accents.green.color
    AccentOption.RED    -> ThemeColors.dark.accents.red.color
    AccentOption.YELLOW -> ThemeColors.dark.accents.yellow.color
}
