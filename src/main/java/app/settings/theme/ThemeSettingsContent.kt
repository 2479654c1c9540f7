/*
 * Composable theme settings section with a bold title above a row of three theme buttons for auto,
 * light and dark. Each button gets the current theme as selectedOption and the same onThemeChange
 * callback, so the caller owns the selection and a new choice comes back only through that
 * callback.
 */
package app.settings.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption

@Composable
fun AppTheme.ThemeSettingsContent(
    modifier: Modifier,
    theme: ThemeOption,
    accent: AccentOption,
    onThemeChange: (ThemeOption) -> Unit
) {
        Column {
            // The caller's modifier is applied to the title only; the column and the options row
            // build their own.
            Text(
                text = stringResource(R.string.app_theme_title_label),
                modifier = modifier.testTag("Theme.Screen.Title"),
                fontWeight = FontWeight.Bold
            )

            // The horizontal padding follows fillMaxWidth, so the row spans the full width and its
            // buttons sit 8dp in from each side, with 26dp between them.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .testTag("Theme.Screen.Options"),
                horizontalArrangement = Arrangement.spacedBy(26.dp)
            ) {
                // Equal weights with fill true split the width left after padding and gaps into
                // three equal parts; for 360dp, minus 16dp padding and 52dp of gaps, 292dp remain,
                // about 97dp per button.
                ThemeOptionButton(
                    modifier = Modifier
                        .weight(0.33f, true)
                        .testTag("Theme.Screen.Option.Auto"),
                    option = ThemeOption.AUTO,
                    selectedOption = theme,
                    accent = accent,
                    titleRes = R.string.app_theme_option_auto_label,
                    iconRes = R.drawable.ic_auto_theme,
                    onSelect = onThemeChange
                )

                // Only option, title, icon and test tag differ among the three buttons.
                ThemeOptionButton(
                    modifier = Modifier
                        .weight(0.33f, true)
                        .testTag("Theme.Screen.Option.Light"),
                    option = ThemeOption.LIGHT,
                    selectedOption = theme,
                    accent = accent,
                    titleRes = R.string.app_theme_option_light_label,
                    iconRes = R.drawable.ic_light_theme,
                    onSelect = onThemeChange
                )

                ThemeOptionButton(
                    modifier = Modifier
                        .weight(0.33f, true)
                        .testTag("Theme.Screen.Option.Dark"),
                    option = ThemeOption.DARK,
                    selectedOption = theme,
                    accent = accent,
                    titleRes = R.string.app_theme_option_dark_label,
                    iconRes = R.drawable.ic_dark_theme,
                    onSelect = onThemeChange
                )
            }
        }
    }
