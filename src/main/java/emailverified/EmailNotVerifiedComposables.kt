/*
 * Holds a reusable button label as a RowScope content lambda: one string resource, padded 18dp
 * horizontally and styled as heading3, so it can be passed straight into a button's row content.
 */
package emailverified

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.theme2.AppTheme

internal object EmailNotVerifiedComposables {
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            AppTheme.stringResource(2131953163),
            Modifier.padding(horizontal = 18.dp),
            style = AppTheme.typography.heading3
        )
    }
}
