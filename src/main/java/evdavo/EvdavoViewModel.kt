package evdavo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.extensions.onlyErrors
import app.extensions.onlyValues
import app.legacy.panel.LegacyPanelRepository
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first
import result.ApiResult
import settingsources.SettingsDataSource

/**
 * The older smart plug settings: the panel with its plugs (and whether it is loading, and its load
 * errors), and each plug's switching times, read and saved for the current panel.
 */
class EvdavoViewModel(
    private val legacyPanelRepository: LegacyPanelRepository,
    private val propertyService: SettingsDataSource,
) : ViewModel() {

    val isLoading = legacyPanelRepository.api.loadFlow.asLiveData()
    val error = legacyPanelRepository.api.panelFlow.onlyErrors().asLiveData()
    val panel = legacyPanelRepository.api.panelFlow.onlyValues().asLiveData()

    /** The switching times of the plug with [serial]. */
    suspend fun fetchTimers(serial: String): ApiResult<ApiError, List<SmartplugTimer>> =
        propertyService.getSmartplugTimers(legacyPanelRepository.api.panelsFlow.first(), serial)

    /** Saves [timers] as the switching times of the plug with [serial]. */
    suspend fun saveTimers(serial: String, timers: List<SmartplugTimer>): ApiResult<ApiError, Unit> =
        propertyService.setSmartplugTimers(legacyPanelRepository.api.panelsFlow.first(), serial, timers)
}
