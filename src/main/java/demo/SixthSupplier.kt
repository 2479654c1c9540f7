package demo

import app.panel4.FrontDoorRecordingDefaults
import com.selvozo.models.videorecording.VideoRecordingResponse

/**
 * The video recording rules of the summer cabin panel, read anew on each call.
 */
object SixthSupplier : () -> List<VideoRecordingResponse> {
    override fun invoke(): List<VideoRecordingResponse> = FrontDoorRecordingDefaults.frontDoorRecordings
}
