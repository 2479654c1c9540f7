/*
 * Suspend action that waits on refreshFlow.settingFlow through awaitFirst, then reports the
 * startup timer's elapsed milliseconds as a START_TIME_UNTIL_READY performance event.
 */
package home.viewmodel

import app.flow.awaitFirst
import app.panel.settingFlow
import app.performance.trace.PanelsAttribute
import com.selvozo.performance.Event
import kotlinx.coroutines.CoroutineScope

class TrackStartEventAction(
        private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.refreshFlow.settingFlow.awaitFirst()


        val millis = viewModel.panelRepository.startup.timer.elapsedMillis()
        // A zero or negative reading is not tracked at all.
        if (millis > 0) {
            viewModel.performanceUtil.trackEvent(Event.START_TIME_UNTIL_READY, listOf(PanelsAttribute(millis.toString())))
        }

    }

}
