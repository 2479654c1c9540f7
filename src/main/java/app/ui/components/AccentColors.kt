/*
 * Maps each accent option to a color. The composable version reads the theme in effect. The other
 * two always read the fixed light or dark palette, so they can be called outside composition.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.JupiterColors
import com.selvozo.crow.settings.model.AccentOption

/**
 * Must be called from composition, because the color comes from whichever palette AppTheme
 * currently provides.
 */
@Composable
fun AccentOption.accentColor() = when (this) {
    AccentOption.BLACK  -> AppTheme.colors.accents.black.color
    AccentOption.BLUE   -> AppTheme.colors.accents.blue.color
    AccentOption.GREEN  -> AppTheme.colors.accents.green.color
    AccentOption.RED    -> AppTheme.colors.accents.red.color
    AccentOption.YELLOW -> AppTheme.colors.accents.yellow.color
}

/**
 * Always uses the light palette, whatever theme is active.
 */
fun AccentOption.accentColorLight() = when (this) {
    AccentOption.BLACK  -> JupiterColors.lightColors.accents.black.color
    AccentOption.BLUE   -> JupiterColors.lightColors.accents.blue.color
    AccentOption.GREEN  -> JupiterColors.lightColors.accents.green.color
    AccentOption.RED    -> JupiterColors.lightColors.accents.red.color
    AccentOption.YELLOW -> JupiterColors.lightColors.accents.yellow.color
}

/**
 * Each of the three whens has no else branch, so a new accent option must be added to all of them
 * for the code to compile.
 */
fun AccentOption.accentColorDark() = when (this) {
    AccentOption.BLACK  -> JupiterColors.darkColors.accents.black.color
    AccentOption.BLUE   -> JupiterColors.darkColors.accents.blue.color
    AccentOption.GREEN  -> JupiterColors.darkColors.accents.green.color
    AccentOption.RED    -> JupiterColors.darkColors.accents.red.color
    AccentOption.YELLOW -> JupiterColors.darkColors.accents.yellow.color
}
