/*
 * Composes the no-connection view of the doors-and-windows screen: a tagged column with the title
 * header above a no-connection alert whose retry button calls the injected retry action.
 */
package app.magnets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import alert.NoConnectionAlert
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.HeaderComposables
import com.selvozo.crow.home.products.doorswindows.DoorsAndWindowsRetryAction

class MagnetsScreenContent(
    private val strings: AppTheme,
    private val onDoneClick: DoorsAndWindowsRetryAction
) {

    @Composable
    operator fun invoke(scope: F.j_2) {
        // The column's tag wraps both children, so tests can locate the whole screen.
        Column(Modifier.testTag("Magnets.Screen")) {
            // The title here comes from the theme's stringProvider, not from stringResource as in
            // HeaderLambda.
            HeaderComposables.showHeader(
                title = strings.stringProvider.getString(R.string.product_doorsAndWindows),
                modifier = Modifier
                    .testTag("Magnets.Screen.Header")
            )
            NoConnectionAlert.showNoConnection(
                modifier = Modifier
                    .padding(JupiterDimens.contentPadding),
                headerResId = R.string.common_errors_noConnection_shortTitle,
                onRetryClicked = { onDoneClick() }
            )
        }
    }
}
