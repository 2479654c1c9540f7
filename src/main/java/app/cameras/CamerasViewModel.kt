/*
 * Loads the cameras as soon as it is created and exposes the result as CamerasState. On a button
 * tap it decides between opening the snapshot and opening the arm-panel screen. The panel status
 * decides which path is taken. navigation holds the latest event for the UI to act on.
 * selectedPanel must be set before onButtonClick, or no navigation happens.
 */
package app.cameras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardCategory
import app.flow.nonNullValues
import app.repository.PanelService
import result.ApiResult
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCameras
import domain.core.GetCamerasUseCase
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class CamerasViewModel(val cameraUseCase: GetCamerasUseCase, val panelRepository: PanelService, val login: Login, val tracker: TrackMiniAppEventUseCase) : ViewModel() {
    val state = MutableStateFlow<CamerasState>(CamerasState.Loading)
    // Read-only view of the same state flow
    val uiState: StateFlow<CamerasState> = state
    /**
     * Because this is a StateFlow, setting an event equal to the current one emits nothing new.
     */
    val navigation = MutableStateFlow<CamerasEvent>(CamerasEvent.None)
    val panelStatusUseCase = panelRepository.dataSource.panelStatus.nonNullValues()
    /**
     * Set only after a successful load. A failed reload keeps the previous data here.
     */
    var cameras: LanreDexCameras? = null
    /**
     * When this is null, both the snapshot path and the arm path fail to navigate.
     */
    internal var selectedPanel: CamerasItemModel? = null
    init {
        getCameras()
    }
    fun getCameras() {
        viewModelScope.launch {
            // Loading is set first, so a repeated call shows loading again before the new result
            // arrives.
            state.value = CamerasState.Loading

            // A success replaces the state and caches the data. A failure becomes a full-screen
            // error.
            when (val response = cameraUseCase()) {
                is ApiResult.Success -> {
                    val  newState = CamerasState.Success(response.value, false)
                    state.value = newState
                    cameras = newState.data
                }
                is ApiResult.Failure -> state.value = CamerasState.Error(response.error, true)
            }
        }
    }

    fun onButtonClick() {
        viewModelScope.launch {
            // Await one value from the panel status flow
            val panelStatus = panelStatusUseCase.firstOrNull()
            // Any status other than ArmedTotal, including null, goes to armPanel.
            if (panelStatus != null && panelStatus.status == ArmStatus.ArmedTotal) {   // Panel is already armed showing the page directly
                // Copying the var into a local val lets the null check smart-cast it.
                val selectedPanel = selectedPanel
                if (selectedPanel != null) {
                    navigation.value = CamerasEvent.NavigateToSnapshot(selectedPanel)
                }
            } else {
                armPanel()
            }
        }
    }

    internal fun armPanel() {
        // get panel Id.
        viewModelScope.launch {
            // collect handles every value that panelFlow emits, not just the first. Each value
            // overwrites navigation or state again.
            panelRepository.dataSource.panelFlow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Panel is not armed showing the arm panel page
                        val panel = result.value
                        val selectedPanel = selectedPanel
                        if (selectedPanel != null) {
                            // Combines the panel's id and code length with the selected camera's
                            // id and room name.
                            navigation.value = CamerasEvent.ArmPanel(panel.panelId, panel.panelCodeLength, selectedPanel.id, selectedPanel.roomName)
                        } else {
                            // A missing selection is shown as a non-full-screen unknown error, the
                            // same way a panel failure is.
                            state.value = CamerasState.Error(ApiError.Unknown(), false)
                        }
                    }
                    is ApiResult.Failure -> state.value = CamerasState.Error(ApiError.Unknown(), false)
                }
            }
        }
    }

    fun trackOpen() {
        viewModelScope.launch {
            // Records the screen opening under the Photos dashboard category.
            tracker.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.Photos))
        }
    }
}
