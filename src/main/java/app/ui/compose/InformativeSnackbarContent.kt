package app.ui.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.semantics.exposeTestTag
import app.ui.theme.JupiterScope

class InformativeSnackbarContent(
    private val modifier: Modifier,
    private val snackbarData: SnackbarData,
) : @Composable JupiterScope.() -> Unit {

    /**
     * Colours come from the scope passed in. The "Snackbar.Informative" tag separates this variant
     * from the error and success snackbars in tests.
     */
    @Composable override fun invoke(scope: JupiterScope) {
        SnackbarBody(scope.colors.info.secondary, scope.colors.neutral.primary, painterResource(2131165566),
            scope.colors.neutral.primary, snackbarData, modifier.testTag("Snackbar.Informative").exposeTestTag())
    }
}
