/*
 * Rebuilds the camera rules screen's argument by reading the selected camera as a serialized value
 * from the bundle.
 */
package camera.rules

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selvozo.models.videorecording.VideoRecordingResponse

/** The camera rules screen's argument, as NavigateToCameraRulesArgs puts it in the bundle. */
data class CameraRulesFragmentArgs(val selectedCamera: VideoRecordingResponse) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraRulesFragmentArgs {
            // The class loader lets the serialized camera's class be resolved when the bundle is
            // unparceled.
            bundle.classLoader = CameraRulesFragmentArgs::class.java.classLoader
            // A missing key gives null, and the cast to the non-null type then throws.
            @Suppress("DEPRECATION")
            return CameraRulesFragmentArgs(bundle.getSerializable("selectedCamera") as VideoRecordingResponse)
        }
    }
}
