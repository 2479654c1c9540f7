package emailverified

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import crow.components.CrowText
import crow.theme.LocalCrowTypography

@Composable
internal fun ContentTitleText(
    state: SnackbarData
) {
    // The title shows the snackbar's own message, styled as heading6.
    val titleText = state.message
    CrowText(
        titleText,
        style = LocalCrowTypography.current.heading6
    )
}
