package com.selvozo.models.lanredex

/**
 * The temperatures of the whole property, floor by floor, as the temperatures call returns them.
 */
data class LanreDexTemperatures(
    val sections: List<FloorTemperatures> = emptyList(),
)
