/*
 * Collects the UI state and renders TemperatureList with callbacks bound to this fragment for the
 * error dialog, retry and room clicks.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.selvozo.models.lanredex.LanreDexTemperatures

@Composable
internal fun TemperatureFragment.PageContentLambda() {
    // Starts as an empty success state, so the list draws before the first emission.
    val state by viewModel.uiState.collectAsState(
        initial = TemperatureState.SuccessState(
            LanreDexTemperatures(),
            emptyList()
        )
    )

    TemperatureList(
        state,
        ErrorDialogLambda(this@PageContentLambda),
        RetryLambda(this@PageContentLambda),
        RoomClickLambda(this@PageContentLambda)
    )
}
