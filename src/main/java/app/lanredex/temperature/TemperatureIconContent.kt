/*
 * Draws the card's leading icon: a warning triangle when showWarning is set, otherwise a
 * thermometer, padded at the top and drawn in the drawable's own colors since no tint is applied.
 */
package app.lanredex.temperature

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import strings.themedString
import app.theme2.JupiterDimens
import app.theme2.AppTheme

@Composable
internal fun AppTheme.TemperatureIconContent(showWarning: Boolean, showAlert: Boolean) {
    val iconResId = if (showWarning) R.drawable.alert_triangle else R.drawable.thermometer
    Icon(
        modifier = g_2.g(Modifier.padding(top = 4.dp), JupiterDimens.iconSize)
            .testTag("TemperatureCard.Icon"),
        painter = painterResource(iconResId),
        contentDescription = when {
            // Alert is checked first, so with both flags set the failures warning is read; with
            // only showAlert set, the thermometer shows yet still carries that description.
            showAlert -> themedString(R.string.temperatures_failures_warning)
            showWarning -> themedString(R.string.common_temperature)
            else -> null
        },
        tint = Color.Unspecified
    )
}
