/*
 * Suspend action that sends its fixed Destination to the view model's eventChannel; the scope
 * argument is not used.
 */
package home.viewmodel

import homescreen.HomeViewModel
import app.navigation2.Destination
import kotlinx.coroutines.CoroutineScope

class CtaEventSender(
        private val viewModel: HomeViewModel,
        private val ctaEvent: Destination
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        viewModel.eventChannel.send(ctaEvent)

    }

}
