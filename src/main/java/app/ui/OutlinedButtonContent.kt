package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.theme2.AppTheme

/**
 * Label content of an outlined button.
 */
public val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = AppTheme.stringResource(2131951976),
        style = AppTheme.typography.heading6,

        )
}
