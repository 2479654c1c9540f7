package homescreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.TrackingCallback
import app.flow.nonNullValues
import app.automation.GetSupportLevelUseCase
import app.navigation2.Destination
import app.navigation2.ScreenDestination
import home.viewmodel.DismissAnnouncementCoroutine
import home.viewmodel.FeatureAnnouncementStatusCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.panel.LiveAppPreferencesHolder
import app.property.panel.LabelFormatter
import app.repository.PanelService
import chrome.HomeScreenOpened
import com.selvozo.crow.home.HomeStatus
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.PanelListItem
import home.viewmodel.ChangePanelCoroutine
import home.viewmodel.CtaEventSender
import home.viewmodel.HomeStatusCalculator
import home.viewmodel.PanelState
import home.viewmodel.PanelStatusPresentationModel
import home.viewmodel.PanelDataCombiner
import home.viewmodel.PanelFetchAction
import home.viewmodel.PanelListLoader
import home.viewmodel.PanelStatusFromRepositoryCollector
import home.viewmodel.PropertyModelMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import result.ApiResult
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

    /**
     * The calls to action of the products overview (DaldeNixCtaContent): the temperature alerts and
     * the automations announcements, each until dismissed (FeatureAnnouncementStatusCollector sets them).
     * The overview collects them, so it recomposes when one is dismissed.
     */
    val showTemperatureCta = MutableStateFlow(false)
    val showAutomationsCta = MutableStateFlow(false)

    val feedbackBubbleHidden = MutableStateFlow(false)

    /** Whether the feedback bubble shows: not hidden, on a tab, and the panel active. */
    val feedbackBubbleVisible = MutableStateFlow(false)

    /** Whether the house check alert shows; a push notification raises it again. */
    val showLanreDexAlert = MutableStateFlow(false)

    /** The screen's own events: each HomeScreenOpened loads the panel again. */
    val screenEvents = MutableSharedFlow<Any>()

    /** What the home shows: no system, or the current panel's installation state. */
    val panelStatusFlow: Flow<HomeStatus> =
        combine(noSystem, panelRepository.dataSource.panelFlow.map { it.getOrNull() }.onStart { emit(null) }) { noSystem, panel ->
            HomeStatusCalculator()(noSystem, panel?.let { PanelStatusPresentationModel(it.installationStatus) })
        }.filterNotNull()

    /** The current panel, for the hand-over of a legacy panel to the older screens. */
    val panelStatusLiveData = panelRepository.dataSource.panelFlow.nonNullValues().asLiveData()

    /** The current panel's load errors, for the no-connection dialog. */
    val errors = panelRepository.dataSource.panelFlow.map { result ->
        if (result is ApiResult.Failure) PanelState.PanelErrorState(result.error) else PanelState.PanelIdleState
    }.asLiveData()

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
            // Without a panel (the no-system page) there is none to load.
            if (!noSystem.value) PanelFetchAction(this@HomeViewModel)()
        }
        viewModelScope.launch {
            // Each opening also decides which announcements the products overview offers.
            screenEvents.collect {
                if (it == HomeScreenOpened) {
                    panelRepository.fetchPanel()
                    FeatureAnnouncementStatusCollector(this@HomeViewModel)()
                }
            }
        }
    }

    /** The automations the current panel and the login support; null until the panel is read. */
    val automationSupportLevel = panelRepository.dataSource.panelFlow
        .map { GetSupportLevelUseCase(panelRepository, login).getSupportLevel() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The current panel's doors and windows, read anew on each panel status. */
    val doorsAndWindows = panelRepository.dataSource.panelStatus.map {
        panelRepository.activationApi.getDoorsAndWindows(DoorsAndWindowsRequestDto(panelRepository.dataSource.panelsFlow.first()))
    }.asLiveData()

    /** The temperature alerts announcement is not offered again. */
    suspend fun dismissTemperatureCta() {
        appSettings.liveAppPreferences.sharedPreferences().edit().putBoolean("TEMPERATURE_ANNOUNCEMENT_SHOWN", true).apply()
    }

    /** The automations announcement is not offered again. */
    suspend fun dismissAutomationsCta() = DismissAnnouncementCoroutine(this).run()

    /** The feedback call to action is the feedback bubble: dismissing it hides the bubble. */
    suspend fun dismissFeedbackCta() = setFeedbackBubbleHidden(true)

    /** Leaves the demo: the products overview ends the demo session and starts the app anew. */
    fun exitDemo() {
        viewModelScope.launch { eventChannel.send(ScreenDestination.ExitDemo) }
    }

    fun setFeedbackBubbleHidden(status: Boolean) {
        feedbackBubbleHidden.value = status
    }

    fun updateFeedbackBubble(visible: Boolean) {
        feedbackBubbleVisible.value = visible
    }

    /** The call to action a notification opened the app with: the home screen goes there. */
    suspend fun handleCallToAction(destination: Destination) = CtaEventSender(this, destination)(viewModelScope)

    /** Makes [panelId] the current panel (loaded anew; the panel cache remembers it), then loads its status. */
    fun changePanel(panelId: String) {
        viewModelScope.launch { ChangePanelCoroutine(this@HomeViewModel, panelId).changePanel(); panelRepository.fetchPanel() }
    }

    /** Loads the current panel's status again; after a panel change the panel list as well. */
    fun updatePanelStatus(isPanelSelection: Boolean) {
        viewModelScope.launch {
            if (isPanelSelection) PanelListLoader(this@HomeViewModel)()
            panelRepository.fetchPanel()
        }
    }
}
