/*
 * Handles UI events from the magnets screen. Only an OpenChimeSettings event has any effect: it
 * records a settings-open tracking event, then navigates with the event's room and device. All
 * other events are ignored.
 */
package app.magnets

import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment
import com.selvozo.trackingutils.ChimeSettingsEvent
import kotlinx.coroutines.flow.FlowCollector
import app.ui3.FragmentUtils

class UiEventCollector(
    private val fragment: RoomMagnetsFragment,
) : FlowCollector<ChimeSettingsState> {
    override suspend fun emit(uiEvent: ChimeSettingsState) {
        if (uiEvent is ChimeSettingsState.OpenChimeSettings) {
            fragment.tracker.onTrackingUpdate(event = ChimeSettingsEvent.SettingsOpen)
            // navigateDelayed is reached through FragmentUtils, hence the with block. Tracking is
            // recorded before navigation starts.
            with(FragmentUtils) {
                fragment.navigateDelayed(
                    NavigateToChimeDirections(deviceRoom = uiEvent.room, device = uiEvent.device)
                )
            }
        }
    }
}
