/*
 * Holds panel screen state as LiveData: the panel list, the current panel, its presentation and
 * status, and loading and error flags, most of it derived from the repository's shared panel
 * flows. Construction starts a chain in which the list is requested and, on success, the panel and
 * its status are fetched, which feeds those flows. Activation and arm commands each return a fresh
 * LiveData that receives one result. Commands and tab selections are also reported to tracking.
 */
package app.valdelix

import com.selvozo.tc.ui.home.model.PanelStatusPresentation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.arming.ArmPanelEventUseCase
import app.extensions.onlyErrors
import app.extensions.onlyValues
import app.legacy.panel.LegacyPanelRepository
import app.repository.PanelService
import result.ApiResult
import app.session.RealTranslationService
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import app.ui3.SingleLiveEvent
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.commands.ArmCommand
import com.selvozo.models.commands.CodeCommand
import com.selvozo.models.error.ApiError
import com.selvozo.trackingutils.ArmStatusEvent
import com.selvozo.trackingutils.TabSelectionEvent
import com.selvozo.tc.ui.home.model.PanelPresentation
import domain.core.LogoutUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ValdelixViewModel(
    private val legacyPanelRepository: LegacyPanelRepository,
    private val panelRepository: PanelService,
    private val translationService: RealTranslationService,
    private val logoutUseCase: LogoutUseCase,
    val trackingUtil: TrackingCallback,
    private val armPanelEventUseCase: ArmPanelEventUseCase
) : ViewModel() {

    val navigationEvent = SingleLiveEvent<ValdelixEvent>()
    val loadingState = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<ApiError>()
    val panelListView = MutableLiveData<List<PanelListItem>>()
    /**
     * Raised only while fetchPanel's request runs, whereas loadingState covers the list request.
     */
    private val panelLoading = MutableStateFlow(false)
    val isLoading = panelLoading.asLiveData()
    /**
     * All three read one panelFlow: panelError keeps only failures, panelPresentation maps every
     * result, and panel keeps only successful values.
     */
    val panelError = legacyPanelRepository.api.panelFlow.onlyErrors().asLiveData()
    val panelPresentation = legacyPanelRepository.api.panelFlow.map { PanelPresentation.from(it) }.asLiveData()
    private val panelFlow = legacyPanelRepository.api.panelFlow.onlyValues()
    val panel = panelFlow.asLiveData()
    private val statusLoading = MutableStateFlow(false)
    val statusLoadingLiveData = statusLoading.asLiveData()
    /**
     * True while either a panel fetch or a status command is in flight; for example, panel false
     * and status true gives true.
     */
    val isLoadingPanelOrStatus = combine(panelLoading, statusLoading) { isLoading, isStatusLoading ->
        isLoading || isStatusLoading
    }.asLiveData()

    // Latest panel status, emitted whenever the panel or its status changes
    val panelStatus = combine(
        panelFlow,
        legacyPanelRepository.api.panelStatus.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ApiResult.Success(PanelStatus())
        )
    ) { _, status -> PanelStatusPresentation.from(status) }.distinctUntilChanged().asLiveData()

    /** The state above under the names the error screen of a panel that failed to load (ErrorPanelFragment) reads. */
    val events get() = navigationEvent
    val errorState get() = loadingState
    val panelState get() = panelListView
    val uiState get() = panel
    val presentation get() = panelPresentation
    val results get() = panel

    /**
     * The list load passes false, so the first panel fetch does not force a refresh, and
     * translations update in parallel on the IO dispatcher.
     */
    init {
        fetchPanelList(false)
        viewModelScope.launch(Dispatchers.IO) {
            translationService.updateTranslations()
        }
    }

    /**
     * Each call returns its own LiveData, which stays empty until the request finishes, so callers
     * must observe the returned object.
     */
    fun activatePanel(): MutableLiveData<ActivationResult> {
        val activationResult = MutableLiveData<ActivationResult>()
        viewModelScope.launch {
            val result = panelRepository.activatePanel()
            val activatePanelResult: ActivationResult = when (result) {
                is ApiResult.Success -> {
                    // Reloading with true reaches getPanelAndStatus as forceRefresh = true, so the
                    // activated panel is read fresh.
                    fetchPanelList(true)
                    ActivationResult.Success
                }
                is ApiResult.Failure -> ActivationResult.Error(result.value)
            }
            activationResult.value = activatePanelResult
        }
        return activationResult
    }

    fun changeStatus(command: CodeCommand): MutableLiveData<ChangeStatusResult> = MutableLiveData<ChangeStatusResult>().apply {
        // Only these five command types produce a tracking event, while any other CodeCommand is
        // still sent, just untracked.
        val status = when (command) {
            is ArmCommand.Disarm -> ArmStatusEvent.ArmStatus.DISARM
            is CodeCommand.DisarmAnnex -> ArmStatusEvent.ArmStatus.DISARM_ANNEX
            is CodeCommand.ArmAnnex -> ArmStatusEvent.ArmStatus.ARM_ANNEX
            is ArmCommand.ArmPartial -> ArmStatusEvent.ArmStatus.PARTIAL
            is ArmCommand.ArmFully -> ArmStatusEvent.ArmStatus.TOTAL
            else -> null
        }
        status?.let { s ->
            trackingUtil.onTrackingUpdate(
                ArmStatusEvent(s, ProtocolType.TcProtocol)
            )
        }

        viewModelScope.launch {
            // The flag feeds statusLoadingLiveData and isLoadingPanelOrStatus, and each result
            // branch clears it.
            statusLoading.value = true
            when (val result = armPanelEventUseCase(command)) {
                is ApiResult.Success -> {
                    this@apply.value = ChangeStatusResult.Success
                    statusLoading.value = false
                }

                is ApiResult.Failure -> {
                    this@apply.value = ChangeStatusResult.Error(result.value)
                    statusLoading.value = false
                }
            }
        }
    }

    fun trackTabSelection(tab: TabSelectionEvent.TabSelectionTab) {
        viewModelScope.launch {
            // The event carries the panel ID from the current login, read when the coroutine runs.
            trackingUtil.onTrackingUpdate(
                TabSelectionEvent(tab, ProtocolType.TcProtocol, legacyPanelRepository.api.login.panelId)
            )
        }
    }

    /**
     * The parameter is passed on as forceRefresh, and panelLoading stays true until the request
     * returns.
     */
    fun fetchPanel(isLoading: Boolean) {
        viewModelScope.launch {
            panelLoading.value = true
            legacyPanelRepository.getPanelAndStatus(forceRefresh = isLoading)
            panelLoading.value = false
        }
    }

    /**
     * fetchPanel runs in its own coroutine, so loadingState can turn false while the panel fetch
     * is still running under panelLoading.
     */
    fun fetchPanelList(isLoading: Boolean) {
        viewModelScope.launch {
            loadingState.value = true
            legacyPanelRepository.getPanelListLegacy().let { response ->
                when (response) {
                    is ApiResult.Success -> {
                        panelListView.value = response.value
                        fetchPanel(isLoading)
                    }

                    is ApiResult.Failure -> {
                        // After a failure no panel fetch follows, so panel and status keep their
                        // previous values.
                        errorEvent.value = response.value
                    }
                }
            }
            loadingState.value = false
        }
    }

    suspend fun logout() {
        logoutUseCase.logout()
        // This is set only after logout returns, so observers never see LoggedOut before logout
        // has completed.
        navigationEvent.value = ValdelixEvent.LoggedOut
    }

}
