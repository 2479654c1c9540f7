/*
 * Sends each event from the view model's actions channel to a UiEventCollector for this fragment.
 */
package app.magnets

import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun RoomMagnetsFragment.ObserveUiEventsCoroutine() {
    viewModel.actions.receiveAsFlow().collect(UiEventCollector(this))
}
