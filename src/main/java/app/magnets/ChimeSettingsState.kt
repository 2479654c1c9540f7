/*
 * Models a request to open chime settings for one device in a room.
 */
package app.magnets

import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.RoomEntrances

sealed interface ChimeSettingsState {
    data class OpenChimeSettings(val room: RoomEntrances, val device: EntranceDevice) : ChimeSettingsState
}
