/*
 * Keeps the list state, UI status, colors, modifier and click handler together. When invoked as a
 * composable, it passes all five unchanged to HumidityOrderingList.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import F.S_2

import androidx.compose.material3.a3_2
import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier

import com.selvozo.crow.home.products.humidity.HumidityOrderingList
import com.selvozo.crow.home.products.humidity.HumidityUiState

internal class HumidityListContent(
    private val state: S_2,
    private val status: HumidityUiState,
    private val colors: a3_2,
    private val modifier: Modifier,
    private val onClick: (data: PlaceHumidityDTO) -> Unit
) {


    @Composable
    operator fun invoke() {
        val data = HumidityOrderingList(
            state = state,
            status = status,
            colors = colors,
            modifier = modifier,
            onClick = onClick
        )
        data
    }
}
