/*
 * Chime screen state: either loading, or showing one loaded entrance device.
 */
package com.selvozo.crow.home.products.doorswindows.chime

import com.selvozo.models.lanredex.EntranceDevice

sealed interface ChimeState {
    data object Loading : ChimeState
    data class Data(val device: EntranceDevice) : ChimeState
}
