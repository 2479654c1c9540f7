package com.selvozo.models.lanredex

/**
 * The doors and windows of the whole property, floor by floor, as the doors-and-windows call
 * returns them.
 */
data class HouseEntrances(
    val floors: List<FloorEntrances> = emptyList(),
)

/**
 * Every door and window sensor of the property, floor by floor and room by room.
 */
fun getMagnets(houseEntrances: HouseEntrances): List<EntranceDevice> =
    houseEntrances.floors.flatMap { it.rooms }.flatMap { it.devices }

/**
 * Whether any door or window of the property stands open.
 */
fun hasOpenEntrances(houseEntrances: HouseEntrances): Boolean =
    getMagnets(houseEntrances).any { !it.closed }
