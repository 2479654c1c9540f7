/*
 * Holds the app's view of the current panel: it loads panels, panel lists, statuses and smart
 * plugs through the remote services and the panel repository, and republishes the results. Panel
 * updates from syvaVan feed panelsFlow, panelFlow and status. stateFlow keeps the latest panel
 * status, which loadPanelStatus fills from the server and the two emit methods patch locally. Each
 * status or panel result is both emitted and passed to widgetEventListener, so flow collectors and
 * widgets see the same value. Service failures are translated into screen-level states such as
 * PanelState or PanelLoadState.
 */
package app.repository

import app.datetime.PanelStatus2
import app.syvavan.SyvaVan
import result.ApiResult
import app.widget.PanelEventListener
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.commands.ArmCommand
import com.selvozo.models.commands.CodeCommand
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import syvavan.PanelRepository
import sector.api.PanelService
import sector.api.SmartplugService

class CachedPanelRepository(
    private val remoteSource: PanelService,
    private val smartPlugSource: SmartplugService,
    private val syvaVan: PanelRepository,
    private val widgetEventListener: PanelEventListener,
    val login: Login,
    private val panelStoredService: SyvaVan,
    scope: CoroutineScope
) {
    /**
     * Ids of successfully loaded panels only; failed loads become null and are dropped by
     * filterNotNull, so a collector waits until a panel loads.
     */
    val panelsFlow: Flow<String> =
        syvaVan.getPanelUpdates().mapLatest { currentPanel ->
            if (currentPanel is ApiResult.Success) currentPanel.value.panelId else null
        }.filterNotNull()

    /** Every outcome of loading the current panel, failures included. */
    val panelFlow: SharedFlow<ApiResult<ApiError, Panel>> = syvaVan.getPanelUpdates()

    /**
     * A replay of one keeps the latest status in replayCache, which the emit methods read back;
     * with DROP_OLDEST, emit never suspends and the older value is replaced.
     */
    private val stateFlow = MutableSharedFlow<ApiResult<ApiError, PanelStatus>>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Same instance as stateFlow, so code outside this class can also emit into it.
     */
    val panelStatus: MutableSharedFlow<ApiResult<ApiError, PanelStatus>> = stateFlow

    /**
     * Set to true only while loadPanel's fetch is running.
     */
    private val loadingFlow = MutableStateFlow(false)
    val loadFlow = loadingFlow.asStateFlow()

    /**
     * Panel id paired with the time zone from the last successful loadPanelStatus; null until
     * then.
     */
    val currentState = MutableStateFlow<PanelTimeZoneWrapper?>(null)

    val status = combine(
        currentState,
        syvaVan.getPanelUpdates()
    ) { state: PanelTimeZoneWrapper?, currentPanel: ApiResult<ApiError, Panel> ->

        if (currentPanel !is ApiResult.Success || state?.panelId != currentPanel.value.panelId) {
            return@combine null
        }

        state?.panelTimeZone
    }.stateIn(scope, SharingStarted.Eagerly, null)


    init {

        scope.launch {
            syvaVan.getPanelUpdates().collectLatest { _ ->

                CompletableDeferred<Unit>().await()

            }
        }
    }

    /**
     * Patches the cached status with a new arming state without asking the server, and clears both
     * status times. With nothing cached, an Unknown failure is emitted instead; a cached failure
     * is re-emitted as it is.
     */
    suspend fun emitPanelArmingStatus(status: ArmStatus) {

        val state = this.panelStatus.replayCache.lastOrNull() ?: ApiResult.Failure(ApiError.Unknown(null))
        val emitState = when (state) {

            is ApiResult.Success -> {
                val panelStatus = state.value

                ApiResult.Success(
                    panelStatus.copy(
                        status = status,
                        statusTime = null,
                        statusTimeUtc = null
                    )
                )
            }

            is ApiResult.Failure -> state
        }

        stateFlow.emit(emitState)
        widgetEventListener.onPanelStatusChanged(emitState)
    }

    /**
     * Applies the expected outcome of a code command to the cached status: arm and disarm commands
     * set status, annex commands set annexStatus, and locking commands re-emit the status
     * unchanged. A cached failure is re-emitted as it is.
     */
    suspend fun emitPanelStatus(status: CodeCommand) {

        val panelState =
            stateFlow.replayCache.lastOrNull() ?: ApiResult.Failure(ApiError.Unknown(null))

        val emitState = when (panelState) {

            is ApiResult.Success -> {
                var panel: PanelStatus = panelState.value

                if (status is ArmCommand.Disarm) {
                    panel = panel.copy(status = ArmStatus.Disarmed)
                } else if (status is ArmCommand.ArmPartial) {
                    panel = panel.copy(status = ArmStatus.ArmedPartial)
                } else if (status is ArmCommand.ArmFully) {
                    panel = panel.copy(status = ArmStatus.ArmedTotal)
                } else if (status is CodeCommand.ArmAnnex) {
                    panel = panel.copy(annexStatus = ArmStatus.ArmedTotal)
                } else if (status is CodeCommand.DisarmAnnex) {
                    panel = panel.copy(annexStatus = ArmStatus.Disarmed)
                } else if (status is CodeCommand.Locking.Lock || status is CodeCommand.Locking.Unlock) {
                    // locking commands leave the arming state unchanged
                }

                ApiResult.Success(panel)
            }

            is ApiResult.Failure -> panelState
        }

        stateFlow.emit(emitState)
        widgetEventListener.onPanelStatusChanged(emitState)
    }

    /**
     * Raises loadFlow around the fetch. A successful result also updates login and caches the
     * panel's id and legacy flag, while the listener is told of every result, failures included.
     */
    suspend fun loadPanel(panelId: String, forceRefresh: Boolean): ApiResult<ApiError, Panel> {
        loadingFlow.value = true
        val newPanel = syvaVan.fetchPanel(panelId, forceRefresh)
        loadingFlow.value = false

        widgetEventListener.onPanelLoaded(newPanel)

        if (newPanel is ApiResult.Success) {
            val panel = newPanel.value
            login.update(panel)

            panelStoredService.cachePanel(panel.panelId, panel.isLegacy)
        }

        return newPanel
    }

    suspend fun getPanelList(): ApiResult<PanelState, List<PanelListItem>> {
        val result = remoteSource.getPanelList().let { result ->
            when (result) {
                is ApiResult.Success -> ApiResult.Success(result.value)
                is ApiResult.Failure -> {
                    // Forbidden becomes EmailConfirmationRequired, Unauthorized becomes
                    // Unauthorized, and any other error becomes FailedToFetchPanelList.
                    val value = when (result.value) {
                        is ApiError.Forbidden -> PanelState.EmailConfirmationRequired
                        is ApiError.Unauthorized -> PanelState.Unauthorized
                        else -> PanelState.FailedToFetchPanelList
                    }

                    ApiResult.Failure(value)
                }
            }
        }

        // remember how many panels the account has
        if (result is ApiResult.Success) {
            val panels = result.value
            panelStoredService.setPanelCount(panels.size)

            // An account with zero panels still stores a count of 0, then reports NoPanelId
            // instead of an empty list.
            return if (panels.isEmpty()) {
                ApiResult.Failure(PanelState.NoPanelId())
            } else {
                ApiResult.Success(panels)
            }
        }

        return result
    }

    suspend fun loadPanelStatus(panelId: String): ApiResult<ApiError, PanelStatus> {
        val response = remoteSource.getPanelStatus(panelId)
        val newState = response.let { panelState ->
            // use the device's time and time zone in case the API didn't return this information
            if (panelId.isNotEmpty() && panelState is ApiResult.Success) {
                val status = panelState.value
                val statusTime = status.statusTimeUtc ?: OffsetDateTime.now()
                    .atZoneSameInstant(ZoneId.of("UTC"))
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                val statusTimeLocal = status.statusTime ?: LocalDateTime.now().format(
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                )
                // The device offset is converted from seconds to whole minutes: a +02:00 zone
                // gives 7200 seconds, so 120.
                val panelTimeZoneOffset = status.panelTimeZoneOffset
                    ?: TimeUnit.SECONDS.toMinutes(OffsetDateTime.now().offset.totalSeconds.toLong())
                        .toInt()

                val timezoneName = status.timeZoneName ?: TimeZone.getDefault().id

                ApiResult.Success(
                    status.copy(
                        statusTimeUtc = statusTime,
                        statusTime = statusTimeLocal,
                        panelTimeZoneOffset = panelTimeZoneOffset,
                        timeZoneName = timezoneName
                    )
                )
            } else {
                panelState
            }
        }

        if (newState is ApiResult.Success) {
            val status = newState.value

            // Falls back to PanelStatus2.Default when the factory returns null for this offset and
            // name.
            val panelTimeZone =
                PanelStatus2.Factory.create(status.panelTimeZoneOffset, status.timeZoneName)
                    ?: PanelStatus2.Default

            // Stored with the requested id so that status can match it against the loaded panel.
            currentState.value = PanelTimeZoneWrapper(panelId, panelTimeZone)
        }

        stateFlow.emit(newState)
        widgetEventListener.onPanelStatusChanged(newState)
        // Returns the service response as received; the copy with filled-in times goes only to
        // stateFlow and the listener.
        return response
    }

    suspend fun getSmartPlugStatus(): ApiResult<PanelLoadState, List<Smartplug>> {
        // Suspends until panelsFlow yields an id, that is, until a panel update succeeds.
        val panelId = panelsFlow.first()
        val result = smartPlugSource.getSmartPlugStatus(panelId).let { result ->
            when (result) {
                is ApiResult.Success -> {
                    ApiResult.Success(result.value)
                }

                is ApiResult.Failure -> {
                    // ConnectionProblem maps to NoInternet; every other error maps to Error.
                    val state = when (result.value) {
                        is ApiError.ConnectionProblem -> PanelLoadState.NoInternet
                        else -> PanelLoadState.Error
                    }

                    ApiResult.Failure(state)
                }
            }
        }

        widgetEventListener.onSmartPlugStatusChanged(result)
        return result;
    }

    suspend fun setDefaultPanel(panelId: String): ApiResult<ApiError, Unit> {
        val result = remoteSource.setDefaultPanel(panelId)
        // Both reloads run whatever the set call returned, and their results are not checked; only
        // the set result is returned.
        loadPanelStatus(panelId)
        loadPanel(panelId, forceRefresh = true)
        return result
    }
}
