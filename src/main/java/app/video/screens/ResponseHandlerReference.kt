/*
 * One-argument callback chosen by the integer receiver. The value 0 sends a camera-click event to
 * the view model, and any other value looks up a string by an integer argument.
 */
package app.video.screens

import com.selvozo.crow.home.products.video.UiEvent
import com.selvozo.crow.home.products.video.VideoViewModel
import com.selvozo.models.videorecording.VideoRecordingResponse
import app.resources.ResourceProvider

internal class ResponseHandlerReference(
    private val receiver: Int,
    private val intValue: Any,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return when (receiver) {
            0 -> {
                val response = p1 as VideoRecordingResponse
                val viewModel = intValue as VideoViewModel
                // trySend does not suspend and its result is ignored, so an event the channel
                // cannot accept at once is lost.
                viewModel.events.trySend(UiEvent.OnCameraClick(response))
                Unit
            }
            else -> (intValue as ResourceProvider).getString(p1 as Int)
        }
    }
}
