/*
 * Collects the fragment view model's events only while the fragment lifecycle is at least STARTED,
 * pausing collection below that state. When an OpenSettings event arrives, it navigates to the
 * smart plug settings screen; every other event is ignored.
 */
package evdavo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.selvozo.crow.home.products.evdavo.EvdaVoFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.NavHostFragment

class ObserveUiEventsCoroutine(private val fragment: EvdaVoFragment) {

    suspend fun run() {
        fragment.viewModel.events.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.STARTED,
        ).collect(UiEventCollector(fragment))
    }

    class UiEventCollector(private val fragment: EvdaVoFragment) :
        FlowCollector<SmartplugListEvent> {
        override suspend fun emit(event: SmartplugListEvent) {
            if (event == SmartplugListEvent.OpenSettings) {
                NavHostFragment.findNavController(fragment).navigate(com.selvozo.crow.R.id.smartplug_settings)
            }
        }
    }
}
