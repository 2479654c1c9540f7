/*
 * Stores two composable lambdas as fixed values: one shows every snackbar as an error snackbar,
 * the other draws the "Exit demo" label inside a JupiterButtonScope button.
 */
package app.daldenix

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import button.JupiterButtonScope
import snackbar.ErrorSnackbar
import style.withAlpha
import app.theme2.AppTheme

object MiniAppComposables {
    val snackbarHostLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        ErrorSnackbar(data = snackbarData)
    }

    /**
     * Uses the theme text colour at full alpha.
     */
    val exitDemoLambda: @Composable JupiterButtonScope.() -> Unit = {
        Text(
            text = "Exit demo",
            style = AppTheme.colors.text.withAlpha(1f)
        )
    }
}
