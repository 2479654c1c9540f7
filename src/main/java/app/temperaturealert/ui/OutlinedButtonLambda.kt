/*
 * Supplies the row content for a button that adds a temperature alert: a small add icon followed
 * by a localized link label, centred in both directions. Icon and text both use the theme's
 * primary content colour, so they change together when the theme changes.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.scaleTextStyle
import app.theme2.JupiterDimens
import app.theme2.AppTheme
import com.selvozo.crow.R

internal val OutlinedButtonLambda: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative and has no content description, so the text alone names the
        // action.
        Icon(
            painter = painterResource(R.drawable.ic_add_small),
            contentDescription = null,
            modifier = Modifier.size(JupiterDimens.medium),
            tint = AppTheme.colors.content.primary,
        )
        // The start padding keeps the text clear of the icon, and the label style is scaled up by
        // 1.2.
        Text(
            text = AppTheme.getString(R.string.text_add_temperature_alert_settings_link),
            modifier = Modifier.padding(start = 4.dp, top = 2.dp),
            color = AppTheme.colors.content.primary,
            style = scaleTextStyle(AppTheme.typography.label, 1.2f),
        )
    }
}
