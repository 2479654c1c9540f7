/*
 * Builds a row-scoped button label: a single Text showing the themed continue string in the
 * theme's bodyNormal style, returned as a lambda to use as a row slot.
 */
package app.keytags.pairing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.R as BoltR

fun ButtonLabelContent(
    theme: AppTheme
): @Composable RowScope.() -> Unit = {
    Text(
        text = theme.stringResource(BoltR.string.continue_),
        style = theme.typography.bodyNormal,
    )
}
