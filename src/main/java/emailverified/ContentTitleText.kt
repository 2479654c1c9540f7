/*
 * Shows the snackbar's message as a title, styled with the app theme's heading6 typography.
 */
package emailverified

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.material.Text as CrowText
import app.theme2.AppTheme

@Composable
internal fun ContentTitleText(
    state: SnackbarData
) {
    val titleText = state.message
    CrowText(
        titleText,
        style = AppTheme.typography.heading6
    )
}
