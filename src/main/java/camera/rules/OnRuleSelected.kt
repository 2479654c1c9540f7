/*
 * Handles a camera recording rule being switched on or off. It first marks the UI as loading, then
 * collects the panel repository's panelsFlow. RuleCollector handles each emitted string, using it
 * as the identifier for both service calls. For each emission it maps the scenario title to an arm
 * state and sends the rule update. On success it records a tracking event, fetches the rules again
 * and publishes the matching camera's rules to the view model's UI state and events channel. A
 * failed call publishes the current data together with the API error.
 */
package camera.rules

import com.selvozo.models.videorecording.VideoRecordingPutRequest
import com.selvozo.models.videorecording.VideoRecordingResponse
import com.selvozo.trackingutils.CameraRuleEvent
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import sector.api.VideoRecordingService

class OnRuleSelected(
    val viewModel: CameraRulesViewModel,
    val response: VideoRecordingResponse,
    val scenario: AutomationScenario,
    val enabled: Boolean
) {
    /**
     * collect only returns when the flow completes, so this suspends for as long as panelsFlow
     * keeps emitting.
     */
    suspend fun onRuleSelected() {
        viewModel._uiState.value = CameraRulesUiState(
            data = viewModel.videoRecording,
            isLoading = true
        )
        viewModel.panelRepository.dataSource.panelsFlow.collect(
            RuleCollector(viewModel, response, scenario, enabled)
        )
    }

    class RuleCollector(
        private val owner: CameraRulesViewModel,
        private val response: VideoRecordingResponse,
        private val scenario: AutomationScenario,
        private val enabled: Boolean
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The service is read from the session store and cast on every emission, and a
            // different type throws ClassCastException.
            val service = owner.sessionStore.service as VideoRecordingService

            val cameraId = response.cameraId
            // Only two title values map to an arm state, and any other title sends an empty
            // string.
            val arm = when (scenario.title) {
                2131953522 -> "partialarmed"
                2131953514 -> "disarmed"
                else -> ""
            }
            val request = VideoRecordingPutRequest(cameraId, arm, enabled)

            when (val result = service.putVideoRecordingRules(value, request)) {
                is ApiResult.Failure -> {
                    owner._uiState.value = CameraRulesUiState(
                        data = owner.videoRecording,
                        apiError = result.error
                    )
                }
                is ApiResult.Success -> {
                    // Tracking spells the same two title cases differently from the request sent
                    // above.
                    val systemStatus = when (scenario.title) {
                        2131953522 -> "partially_armed"
                        2131953514 -> "disarmed"
                        else -> ""
                    }
                    // The tracked word is "pause" when enabled is true and "enable" when it is
                    // false.
                    val status = if (enabled) "pause" else "enable"
                    owner.trackingUtil.onTrackingUpdate(CameraRuleEvent.CameraRuleEdit(systemStatus, status))
                    val fetchResult = service.getVideoRecordingRules(value)
                    when (fetchResult) {
                        is ApiResult.Failure -> {
                            owner._uiState.value = CameraRulesUiState(
                                data = owner.videoRecording,
                                apiError = fetchResult.error
                            )
                        }
                        is ApiResult.Success -> {
                            // Matches against the camera id held by the view model before this
                            // update, not the id from response.
                            val video = fetchResult.value.first {
                                it.cameraId == owner.videoRecording?.cameraId
                            }
                            owner.videoRecording = video
                            owner._uiState.value = CameraRulesUiState(data = video)
                            owner._uiState.value = CameraRulesUiState(data = owner.videoRecording)
                            // trySend does not suspend, so if the channel cannot take the event
                            // now it is not delivered.
                            owner.events.trySend(RulesEvent.UpdateVideoResponse)
                        }
                    }
                }
            }
        }
    }
}
