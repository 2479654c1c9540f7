package review

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries the requests for the in-app review to the screen that shows it: [launch] asks for it,
 * and the rating screen collects [requests] and starts the review flow on each true. One launcher
 * is shared by the app, so a request made from any screen reaches the one that listens.
 */
class ReviewLauncher {
    private val pending = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val requests: SharedFlow<Boolean> = pending.asSharedFlow()

    fun launch() {
        pending.tryEmit(true)
    }
}
