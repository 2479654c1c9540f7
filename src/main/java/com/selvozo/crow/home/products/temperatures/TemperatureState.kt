/*
 * Closed set of temperature screen states. Only the success state carries house temperatures and
 * alerts. The general error holds an integer case, while the timeout and connection errors carry
 * nothing.
 */
package com.selvozo.crow.home.products.temperatures

import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert

sealed class TemperatureState {
    data object LoadingState : TemperatureState()

    data class SuccessState(
        val houseTemperatures: LanreDexTemperatures,
        val alerts: List<TemperatureAlert>,
    ) : TemperatureState()

    data object TimeoutState : TemperatureState()

    data class GeneralErrorState(val errorCase: Int) : TemperatureState()

    data object ConnectionErrorState : TemperatureState()
}
