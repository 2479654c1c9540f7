/*
 * Holds everything the rules screen renders: the data, the picked scenario, the error and the
 * loading state.
 */
package camera.rules

import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingResponse

data class CameraRulesUiState(
    val data: VideoRecordingResponse?,
    val automationScenario: AutomationScenario? = null,
    val apiError: ApiError? = null,
    val isLoading: Boolean = false,
)
