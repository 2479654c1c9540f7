/*
 * Draws the screen title with the doors-and-windows string from the theme, at full width with 16
 * dp below it.
 */
package app.magnets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.showHeader

class HeaderLambda(
    private val strings: AppTheme
) {
    @Composable
    operator fun invoke() {
        // Uses the same test tag as the header in MagnetsScreenContent, so tests see one tag for
        // both.
        showHeader(
            title = strings.stringResource(R.string.product_doorsAndWindows),
            modifier = Modifier
                .testTag("Magnets.Screen.Header")
                .padding(bottom = 16.dp)
                .fillMaxWidth()
        )
    }
}
