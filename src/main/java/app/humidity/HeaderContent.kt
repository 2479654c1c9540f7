/*
 * Draws the humidity screen header from three parts: a tagged title from string resources with 24
 * dp of bottom padding, a styled subtitle, and a right-hand slot filled by HumidityHeaderContent2.
 */
package app.humidity

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.theme2.AppTheme

import app.ui.compose.HeaderComposables

import com.selvozo.crow.R
import com.selvozo.crow.home.products.humidity.HumidityUiState

internal class HeaderContent(private val theme: AppTheme, private val status: HumidityUiState) {

    @Composable
    operator fun invoke() {
        val title = theme.string(R.string.tc_floodsense_tab_heading)
        // The right slot gets the same status, so its badge appears only while the state is
        // loading.
        val data = HeaderComposables.showHeader(
            title = title,
            modifier = Modifier.testTag("Humidity.Screen.Header").padding(bottom = 24.dp),
            subtitle = theme.string(R.string.status_updated_with_placeholder),
            subtitleStyle = theme.typography().headerSubtitle,
            right = { HumidityHeaderContent2(status)(this) }
        )
        data
    }
}
