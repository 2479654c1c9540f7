/*
 * Fills the header's right slot with a badge box, sized by a modifier built from 32 dp, only while
 * the state is LoadingState. Every other state draws nothing.
 */
package app.humidity

import F.c0_2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.compose.JupiterBadgeBox

import com.selvozo.crow.home.products.humidity.HumidityUiState

internal class HumidityHeaderContent2(private val status: HumidityUiState) {

    @Composable
    operator fun invoke(scope: c0_2) {
        val data = if (status is HumidityUiState.LoadingState) {
            JupiterBadgeBox.BadgeBox(androidx.compose.foundation.layout.g_2.j(Modifier, 32.dp))
        } else {
            Unit
        }
        data
    }
}
