/*
 * Renders the informative snackbar variant through SnackbarBody. It takes its colours from the
 * theme passed in by InformativeSnackbar's ContentSlot and tags the snackbar as informative for
 * tests.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.semantics.exposeTestTag
import app.theme2.AppTheme

class InformativeSnackbarContent(
    private val modifier: Modifier,
    private val snackbarData: SnackbarData,
) {

    @Composable operator fun invoke(scope: AppTheme) {
        SnackbarBody(scope.colors.blue.secondary, scope.colors.foreground.primary, painterResource(2131165566),
            scope.colors.foreground.primary, snackbarData, modifier.testTag("Snackbar.Informative").exposeTestTag())
    }
}
