package homescreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.TrackingCallback
import app.flow.nonNullValues
import app.navigation2.Destination
import app.panel.LiveAppPreferencesHolder
import app.property.panel.LabelFormatter
import app.repository.PanelService
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.PanelListItem
import home.viewmodel.ChangePanelCoroutine
import home.viewmodel.PanelDataCombiner
import home.viewmodel.PanelFetchAction
import home.viewmodel.PanelListLoader
import home.viewmodel.PanelStatusFromRepositoryCollector
import home.viewmodel.PropertyModelMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import usecases.GetAccentUseCase

/**
 * The home dashboard: the current panel's card (name, arm state, whether there are more panels),
 * the panel list, the accent colour, the feature announcements and the events to other screens.
 */
class HomeViewModel(
    val panelRepository: PanelService,
    val login: Login,
    val appSettings: LiveAppPreferencesHolder,
    val trackingUtil: TrackingCallback,
    getAccentUseCase: GetAccentUseCase,
    val savedStateHandle: SavedStateHandle,
    val propertyHelper: LabelFormatter,
) : ViewModel() {

    /** Destinations the screen is to open, each taken once. */
    val eventChannel = Channel<Destination>(Channel.BUFFERED)
    val events: Flow<Destination> = eventChannel.receiveAsFlow()

    /** The last arm status the panel reported. */
    val refreshChannel = Channel<ArmStatus>(Channel.CONFLATED)

    val panelList = MutableStateFlow<List<PanelListItem>>(emptyList())
    val noSystem = MutableStateFlow(false)

    val doorsAnnouncementShown = MutableStateFlow(false)
    val temperatureAnnouncementShown = MutableStateFlow(false)

    val feedbackBubbleHidden = MutableStateFlow(false)

    val accentOption: Flow<AccentOption> = getAccentUseCase()

    /** The card of the current panel, made anew on each panel, status or panel list change. */
    val uiState: Flow<PropertyPresentationModel> =
        combine(
            panelRepository.dataSource.panelStatus.onEach { PanelStatusFromRepositoryCollector(this)(it) },
            panelRepository.dataSource.panelFlow.nonNullValues(),
            panelList,
        ) { status, panel, panels ->
            val entrances = panelRepository.activationApi.getDoorsAndWindows(DoorsAndWindowsRequestDto(panel.panelId))
            PropertyModelMapper(this)(PanelDataCombiner()(status, panel, null, false), false, entrances, panels)
        }

    init {
        viewModelScope.launch {
            PanelListLoader(this@HomeViewModel)()
            PanelFetchAction(this@HomeViewModel)()
        }
    }

    fun setFeedbackBubbleHidden(status: Boolean) {
        feedbackBubbleHidden.value = status
    }

    /** Makes [panelId] the current panel (loaded anew; the panel cache remembers it). */
    fun changePanel(panelId: String) {
        viewModelScope.launch { ChangePanelCoroutine(this@HomeViewModel, panelId).changePanel() }
    }

    /** Loads the current panel's status again; after a panel change the panel list as well. */
    fun updatePanelStatus(isPanelSelection: Boolean) {
        viewModelScope.launch {
            if (isPanelSelection) PanelListLoader(this@HomeViewModel)()
            panelRepository.fetchPanel()
        }
    }
}
