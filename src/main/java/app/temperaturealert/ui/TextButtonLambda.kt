/*
 * Supplies a text button's row content: one localized label, kept to a single line, in the primary
 * content colour and with label typography scaled down by 0.9.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.scaleTextStyle
import app.theme2.AppTheme
import com.selvozo.crow.R

internal val TextButtonLambda: @Composable RowScope.() -> Unit = {
    val stringResId = AppTheme.getString(R.string.app_settings_find_out_more)

    Text(
        text = stringResId,
        color = AppTheme.colors.content.primary,
        maxLines = 1,
        style = scaleTextStyle(AppTheme.typography.label, 0.9f),
    )
}
