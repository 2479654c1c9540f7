package demo

import app.panel4.VideoRecordingDefaults
import com.selvozo.models.videorecording.VideoRecordingResponse

/**
 * The video recording rules of the house panel, read anew on each call.
 */
object FifthSupplier : () -> List<VideoRecordingResponse> {
    override fun invoke(): List<VideoRecordingResponse> = VideoRecordingDefaults.videoRecordings
}
