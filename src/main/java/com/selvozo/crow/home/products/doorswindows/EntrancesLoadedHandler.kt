package com.selvozo.crow.home.products.doorswindows

import com.selvozo.models.lanredex.RoomEntrances

/**
 * Takes the room the user picked on the doors and windows screen.
 */
fun interface EntrancesLoadedHandler {
    operator fun invoke(room: RoomEntrances)
}
