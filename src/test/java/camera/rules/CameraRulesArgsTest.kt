/*
 * Checks that a VideoRecordingResponse put into NavigateToCameraRulesArgs survives the Bundle
 * round trip and comes back through CameraRulesFragmentArgs.fromBundle.
 */
package camera.rules

import app.video.screens.NavigateToCameraRulesArgs
import com.selvozo.models.videorecording.CameraRuleResponse
import com.selvozo.models.videorecording.VideoRecordingResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera the video screen picks reaches the camera rules screen through the navigation arguments. */
@RunWith(RobolectricTestRunner::class)
class CameraRulesArgsTest {

    @Test
    fun selectedCameraReachesTheRulesScreen() {
        // The camera includes a nested rule, so the round trip must carry the rule list too, not
        // only the top-level fields.
        val camera = VideoRecordingResponse(7L, "Hall", true, false, listOf(CameraRuleResponse(1L, "rule")))

        val args = CameraRulesFragmentArgs.fromBundle(NavigateToCameraRulesArgs(camera).arguments)

        // Compared by equals, so every field must come back unchanged.
        assertEquals(camera, args.selectedCamera)
    }
}
