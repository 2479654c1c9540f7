/*
 * Supplies two button bodies that each draw one small text. The primary body uses the action
 * foreground colour; the secondary body keeps the default colour.
 */
package app.humidity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selvozo.crow.R
import app.theme2.AppTheme

/**
 * The strings and theme values are read each time a button composes these lambdas, not when the
 * object loads.
 */
object HumiditySettingsComposables {
    // Content of a JupiterTextButton
    val PrimaryTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = AppTheme.stringResource(R.string.done),
            color = AppTheme.colors.foreground.action,
            style = AppTheme.typography.bodyExtraSmall
        )
    }

    // Content of a TextButton
    val SecondaryTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = AppTheme.stringResource(R.string.add),
            style = AppTheme.typography.bodyExtraSmall
        )
    }
}
