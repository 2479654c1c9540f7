package accent

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.AppTheme
import com.selvozo.crow.settings.model.AccentOption

/** The home's background in the chosen accent: the plain background for black, else the accent's colour. */
@Composable
fun accentBackgroundColor(accent: AccentOption): Color = when (accent) {
    AccentOption.BLACK -> AppTheme.colors.background.primary
    AccentOption.BLUE -> AppTheme.colors.accents.blue.color
    AccentOption.GREEN -> AppTheme.colors.accents.green.color
    AccentOption.RED -> AppTheme.colors.accents.red.color
    AccentOption.YELLOW -> AppTheme.colors.accents.yellow.color
}
