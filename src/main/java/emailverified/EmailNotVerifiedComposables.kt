package emailverified

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import crow.components.CrowResourceText
import crow.theme.LocalCrowTypography

internal object EmailNotVerifiedComposables {
    /**
     * Button content slot: shows the resource-id text with 18dp horizontal padding in the theme's
     * heading3 style.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        CrowResourceText(
            2131953163,
            Modifier.padding(horizontal = 18.dp),
            style = LocalCrowTypography.current.heading3
        )
    }
}
