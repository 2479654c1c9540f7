package com.selvozo.models.lanredex

/**
 * The photo cameras of the whole property, floor by floor, as the cameras call returns them.
 */
data class LanreDexCameras(
    val sections: List<FloorCameras> = emptyList(),
)
