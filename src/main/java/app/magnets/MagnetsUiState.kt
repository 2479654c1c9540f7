/*
 * Holds everything MagnetsScreen draws; the defaults give an idle, empty state with no room
 * selected and no error.
 */
package app.magnets

import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.RoomEntrances

data class MagnetsUiState(
    val isLoading: Boolean = false,
    val houseEntrances: HouseEntrances = HouseEntrances(emptyList()),
    val selectedRoom: RoomEntrances? = null,
    val error: MagnetsUiError? = null,
)
