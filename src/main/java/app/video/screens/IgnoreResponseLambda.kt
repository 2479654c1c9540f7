/*
 * Camera-click callback that discards the response, so clicks wired to it have no effect.
 */
package app.video.screens

import com.selvozo.models.videorecording.VideoRecordingResponse

internal object IgnoreResponseLambda : (VideoRecordingResponse) -> Unit {
    override fun invoke(p1: VideoRecordingResponse) {
    }
}
