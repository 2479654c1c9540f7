/*
 * Loads the "live app" tiles for locks, temperature and humidity for the current panel and handles
 * lock and unlock commands from them. mountLiveAppJobs reads the panel id, cancels earlier jobs
 * and then starts one load per enabled product on jobScope. Each load writes its result into one
 * of three MutableStateFlows, which the UI reads as LiveData. Temperature and humidity loads
 * return Result on success, keep an earlier Result when a request fails, and return Error when
 * they end with nothing to show. handleLockingEvent either reloads the locks through refresh or
 * reports the failure through commandFlow and sets the lock state to Error.
 */
package app.allefen

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui3.SingleLiveEvent
import app.lanredex.PlaceKeyLabels
import result.ApiResult.Failure
import result.ApiResult.Success
import app.dashboard.ProtocolType
import app.dashboard.TrackingCallback
import kotlinx.coroutines.flow.first
import humidity.HumidityOrderStore
import app.locks.LockUseCase
import app.people.LocksDependencies
import logging.AppLogger
import app.repository.PanelService
import domain.core.GetPanelModelUseCase
import preferences.DemoPreferences
import preferences.LiveAppPreferences
import preferences.LiveAppSettings
import lanredex.temperature.TemperatureOrderingRepository
import app.temperaturealert.GetTemperatureAlertsUseCase
import app.session.RealTranslationService
import androidx.lifecycle.asLiveData
import com.selvozo.crow.R
import com.selvozo.crow.home.allefen.HumidityMode
import com.selvozo.crow.home.allefen.TemperatureMode
import com.selvozo.trackingutils.LockToggleEvent
import com.selvozo.trackingutils.OnOffEventParam
import com.selvozo.models.LockingEvent
import com.selvozo.models.Login
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModelStatus
import com.selvozo.jupiter.models.liveapp.JupiterLockStatus
import com.selvozo.jupiter.models.liveapp.JupiterTemperatureLiveAppData
import com.selvozo.models.product.ProductType
import com.selvozo.models.temperaturealert.TemperatureAlert
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.crow.locks.domain.model.getStatusText
import com.selvozo.crow.locks.domain.model.toLockItemModel
import com.selvozo.models.LockStatus
import java.util.Locale

/**
 * Shares its three state flows between the IO jobs that write them and the UI that observes them;
 * nothing else holds a reference to them.
 */
internal class AlleFenViewModel(
    private val panelRepository: PanelService,
    private val panelModelRepository: GetPanelModelUseCase,
    private val lockRepository: LocksDependencies,
    private val lockingRepository: LockUseCase,
    private val temperatureAlertRepository: GetTemperatureAlertsUseCase,
    private val liveAppPreferences: LiveAppPreferences,
    private val translationService: RealTranslationService,
    private val humidityRepository: HumidityOrderStore,
    private val orderingRepository: TemperatureOrderingRepository,
    private val trackingUtil: TrackingCallback,
    private val login: Login,
    private val notificationFeature: DemoPreferences,
) : ViewModel() {

    /**
     * Kept separate from viewModelScope so that dismountLiveAppJobs can cancel every live app job
     * at once without cancelling the ViewModel's own coroutines. The field is a var because a
     * cancelled scope cannot start new jobs, so it is replaced after each cancel.
     */
    private var jobScope = CoroutineScope(Dispatchers.IO)

    // Messages shown to the user when a lock or unlock request fails.
    private val commandChannel =
        MutableSharedFlow<LiveAppMessage>(
            replay = 0,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND
        )
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * message. If nothing is collecting, the message is dropped and is never delivered later.
     */
    val commandFlow: SharedFlow<LiveAppMessage> = commandChannel

    /**
     * Starts as Error, so the UI shows the error state until the first humidity load succeeds; the
     * same holds for lockState and temperatureState.
     */
    internal val humidityState =
        MutableStateFlow<JupiterLiveAppState<JupiterHumidityLiveAppData>>(JupiterLiveAppState.Error())
    /**
     * The LiveData collects the flow only while it has active observers.
     */
    val humidityLiveData = humidityState.asLiveData(viewModelScope.coroutineContext)

    internal val lockState =
        MutableStateFlow<JupiterLiveAppState<JupiterLockItemModel>>(JupiterLiveAppState.Error())
    val lockLiveData = lockState.asLiveData(viewModelScope.coroutineContext)

    internal val temperatureState =
        MutableStateFlow<JupiterLiveAppState<JupiterTemperatureLiveAppData>>(JupiterLiveAppState.Error())
    val temperatureLiveData = temperatureState.asLiveData(viewModelScope.coroutineContext)

    private val messageEvents = SingleLiveEvent<LiveAppMessage>()
    val messageEventSource: SingleLiveEvent<LiveAppMessage> = messageEvents

    /**
     * jobScope is not a child of viewModelScope, so it has to be cancelled here; otherwise its IO
     * jobs would keep running after the ViewModel is gone.
     */
    override fun onCleared() {
        jobScope.cancel(CancellationException())
    }

    // Loads the panel and its locks and maps each lock to a JupiterLockItemModel.
    // Each lock is converted via toLockItemModel() first to resolve translated labels and status text.
    suspend fun loadLockState(isLockingEnabled: Boolean): JupiterLiveAppState<JupiterLockItemModel> {
        // If the panel model cannot be loaded, Error is returned before any locks are requested.
        val panel =
            when (val result = panelModelRepository()) {
                is Success -> result.value
                is Failure -> return JupiterLiveAppState.Error()
            }
        val locks = lockRepository.locksRepository.getLocks(panel.panelId)

        // An empty lock list gives Result(emptyList()), not Error, which differs from the
        // temperature and humidity loaders.
        val items = locks.map { lock ->
            val model =
                lock.toLockItemModel(
                    null,
                    translationService,
                    false,
                    isLockingEnabled,
                    panel.timeZone
                )

            // The domain enums are mapped one to one onto the Jupiter enums. Because the when is
            // exhaustive, a new LockStatus or LockItemModelStatus value causes a compile error
            // here until it is mapped.
            JupiterLockItemModel(
                model.serial,
                model.label,
                when (model.lockStatus) {
                    LockStatus.Locked -> JupiterLockStatus.Locked
                    LockStatus.Unlocked -> JupiterLockStatus.Unlocked
                    LockStatus.Unknown -> JupiterLockStatus.Unknown
                },
                // Status text is resolved via the translation service with the current locale
                model.getStatusText(
                    translationService,
                    Locale.getDefault()
                ),
                when (model.status) {
                    LockItemModelStatus.LOADING -> JupiterLockItemModelStatus.LOADING
                    LockItemModelStatus.FINISHED -> JupiterLockItemModelStatus.FINISHED
                    LockItemModelStatus.CANCELLED -> JupiterLockItemModelStatus.CANCELLED
                    LockItemModelStatus.UNKNOWN -> JupiterLockItemModelStatus.UNKNOWN
                },
                model.showSettingsFooter,
                model.statusChanged
            )
        }

        // Every lock that was fetched appears in the result, in the order getLocks returned them.
        return JupiterLiveAppState.Result(items)
    }

    // Fetches temperature alerts. Returns an empty list if notifications are
    // disabled or if the fetch fails.
    suspend fun loadTemperatureAlerts(): List<TemperatureAlert> {
        // The same gate appears again in loadTemperatureState. Alerts are fetched only if the
        // login has temperature notifications or demo mode is on.
        if (!login.hasTemperatureNotifications() && !notificationFeature.isDemoMode()) {
            return emptyList()
        }
        // A failed fetch also returns an empty list, so callers cannot tell "no alerts" apart from
        // "request failed".
        return when (val result = temperatureAlertRepository(null)) {
            is Success -> result.value
            is Failure -> emptyList()
        }
    }

    // Loads humidity averages for the configured mode (0 = property, 2 = sections, otherwise places).
    // On failure a previous result is kept; an empty result becomes an error state.
    private suspend fun loadHumidityState(
        panelId: String,
        setting: LiveAppSettings,
        current: JupiterLiveAppState<JupiterHumidityLiveAppData>,
    ): JupiterLiveAppState<JupiterHumidityLiveAppData> {
        // null here means the request failed, which is different from a successful request with
        // nothing in it; the return block at the end depends on that difference.
        val data: List<JupiterHumidityLiveAppData>? =
            when (setting.orderType) {
                // Property mode always gives exactly one item, with no label and no index.
                0 -> when (val response = humidityRepository.storage.getPropertyAverageHumidity(panelId)) {
                    is Success -> listOf(
                        JupiterHumidityLiveAppData(
                            null,
                            null,
                            formatAverage(response.value.humidity),
                            translationService.resolveString(HumidityMode.Property.description)
                        )
                    )
                    is Failure -> null
                }
                2 -> when (val response = humidityRepository.storage.getSectionsAverageHumidity(panelId)) {
                    is Success -> {
                        val averages = response.value.averages
                        // A missing saved order is treated the same as an empty one, which means
                        // no filtering.
                        val savedFloors = humidityRepository.loadOrder()?.savedFloors ?: emptyList()
                        val filtered =
                            if (savedFloors.isNotEmpty()) {
                                // Floors are matched on placeKey only, with no index or section
                                // check.
                                averages?.filter { average -> savedFloors.any { average.placeKey == it.key } }
                            } else {
                                averages
                            }
                        // Falls back to all averages when none of the saved floors match
                        (filtered?.ifEmpty { averages } ?: emptyList()).map { average ->
                            JupiterHumidityLiveAppData(
                                translationService.resolveString(PlaceKeyLabels.getPlaceKeyLabelRes(average.placeKey)),
                                average.placeIndex?.takeIf { it > 0 },
                                formatAverage(average.humidity),
                                translationService.resolveString(HumidityMode.Sections.description)
                            )
                        }
                    }
                    is Failure -> null
                }
                else -> when (val response = humidityRepository.storage.getPlacesAverageHumidity(panelId)) {
                    is Success -> {
                        val averages = response.value.averages
                        val savedRooms = humidityRepository.loadOrder()?.savedRooms ?: emptyList()
                        val filtered =
                            if (savedRooms.isNotEmpty()) {
                                // Rooms must match all three of placeKey, placeIndex and
                                // sectionKey exactly. Compare this with the looser temperature
                                // rule below.
                                averages?.filter { average ->
                                    savedRooms.any { room ->
                                        average.placeKey == room.key &&
                                            average.placeIndex == room.index &&
                                            average.sectionKey == room.floorKey
                                    }
                                }
                            } else {
                                averages
                            }
                        // Falls back to all averages when none of the saved rooms match
                        (filtered?.ifEmpty { averages } ?: emptyList()).map { average ->
                            JupiterHumidityLiveAppData(
                                translationService.resolveString(PlaceKeyLabels.getPlaceKeyLabelRes(average.placeKey)),
                                average.placeIndex?.takeIf { it > 0 },
                                formatAverage(average.humidity),
                                translationService.resolveString(HumidityMode.Places.description)
                            )
                        }
                    }
                    is Failure -> null
                }
            }

        return when {
            // For example, if the current state is Result([a, b]) and the request fails,
            // Result([a, b]) is kept. A successful response with no averages (averages null or
            // empty) becomes Error, and it replaces any earlier Result.
            data == null -> if (current is JupiterLiveAppState.Result) current else JupiterLiveAppState.Error()
            data.isEmpty() -> JupiterLiveAppState.Error()
            else -> JupiterLiveAppState.Result(data)
        }
    }

    // Loads temperature averages for the configured mode (0 = property, 2 = sections, otherwise places).
    // On failure a previous result is kept; an empty result becomes an error state.
    private suspend fun loadTemperatureState(
        panelId: String,
        setting: LiveAppSettings,
        current: JupiterLiveAppState<JupiterTemperatureLiveAppData>,
    ): JupiterLiveAppState<JupiterTemperatureLiveAppData> {
        // Alerts are fetched in every mode, but they are used per room only in places mode.
        val alerts = loadTemperatureAlerts()
        // When the gate is closed, getHasActiveAlert is not called and every item gets
        // alertsEnabled = false.
        val alertsEnabled =
            if (!login.hasTemperatureNotifications() && !notificationFeature.isDemoMode()) {
                false
            } else {
                temperatureAlertRepository.getHasActiveAlert(alerts)
            }

        val data: List<JupiterTemperatureLiveAppData>? =
            when (setting.orderType) {
                // Property mode gives a single item with no label, so the alert flag is the only
                // data that depends on the alerts.
                0 -> when (
                    val response = panelRepository.temperatureApi.getPropertyAverageTemperatures(PanelIDWrapper(panelId))
                ) {
                    is Success -> listOf(
                        JupiterTemperatureLiveAppData(
                            null,
                            null,
                            formatAverage(response.value.temperature),
                            translationService.resolveString(TemperatureMode.Property.description),
                            alertsEnabled
                        )
                    )
                    is Failure -> null
                }
                2 -> when (
                    val response = panelRepository.temperatureApi.getSectionsAverageTemperatures(PanelIDWrapper(panelId))
                ) {
                    is Success -> {
                        val averages = response.value.averages
                        // Floor and room filters come from the temperature ordering store, not
                        // from the humidity store.
                        val floors = orderingRepository.loadTemperatureOrdering()?.savedFloors ?: emptyList()
                        val filtered =
                            if (floors.isNotEmpty()) {
                                averages?.filter { average -> floors.any { average.placeKey == it.key } }
                            } else {
                                averages
                            }
                        // Unlike humidity, there is no fallback to all averages. If saved floors
                        // exist but none match, the list is empty and the method returns Error.
                        // Labels are passed as the resource from PlaceKeyLabels, not resolved to a
                        // string.
                        filtered?.map { average ->
                            JupiterTemperatureLiveAppData(
                                PlaceKeyLabels.getPlaceKeyLabelRes(average.placeKey),
                                average.placeIndex?.takeIf { it > 0 },
                                formatAverage(average.temperature),
                                translationService.resolveString(TemperatureMode.Sections.description),
                                alertsEnabled
                            )
                        } ?: emptyList()
                    }
                    is Failure -> null
                }
                else -> when (
                    val response = panelRepository.temperatureApi.getPlacesAverageTemperature(PanelIDWrapper(panelId))
                ) {
                    is Success -> {
                        val averages = response.value.averages
                        val rooms = orderingRepository.loadTemperatureOrdering()?.savedRooms ?: emptyList()
                        val filtered =
                            if (rooms.isNotEmpty()) {
                                averages?.filter { average ->
                                    // A saved room matches on key, floor (or an unknown floor),
                                    // index and its translated display name
                                    rooms.any { room ->
                                        if (average.placeKey != room.key) return@any false
                                        // A sectionKey of PlaceKey.UNKNOWN passes whatever floor
                                        // the saved room has.
                                        if (average.sectionKey != room.floorKey &&
                                            average.sectionKey != PlaceKey.UNKNOWN
                                        ) {
                                            return@any false
                                        }
                                        val index = average.placeIndex
                                        // An average with no placeIndex never matches a saved
                                        // room, even if both keys match.
                                        if (index == null || index != room.index) return@any false
                                        // The display name is rebuilt the same way the UI would
                                        // show it: if the label resolves to "Kitchen" and the
                                        // index is 2, the name is "Kitchen 2"; with index 0 it is
                                        // just "Kitchen".
                                        var name = translationService.resolveString(PlaceKeyLabels.getPlaceKeyLabelRes(average.placeKey))
                                        if (index != 0) {
                                            name = "$name $index"
                                        }
                                        // The room matches only if this rebuilt name equals the
                                        // name stored for it, so a change in translation or locale
                                        // can make saved rooms stop matching.
                                        name == TemperatureOrderingRepository.formatRoomName(room, translationService)
                                    }
                                }
                            } else {
                                averages
                            }
                        // The extra flag is true when any fetched alert has the same roomId as
                        // this average. An empty alert list (gate closed or fetch failed) makes it
                        // false for every room.
                        filtered?.map { average ->
                            JupiterTemperatureLiveAppData(
                                PlaceKeyLabels.getPlaceKeyLabelRes(average.placeKey),
                                average.placeIndex?.takeIf { it > 0 },
                                formatAverage(average.temperature),
                                translationService.resolveString(TemperatureMode.Places.description),
                                alertsEnabled,
                                alerts.any { it.roomId == average.roomId }
                            )
                        } ?: emptyList()
                    }
                    is Failure -> null
                }
            }

        return when {
            // Same outcome rules as humidity: a failure keeps an earlier Result, and an empty list
            // becomes Error.
            data == null -> if (current is JupiterLiveAppState.Result) current else JupiterLiveAppState.Error()
            data.isEmpty() -> JupiterLiveAppState.Error()
            else -> JupiterLiveAppState.Result(data)
        }
    }

    // Tears down any existing live app jobs and starts fresh lock/temperature/humidity
    // loading jobs based on which live apps are enabled in the preferences.
    fun mountLiveAppJobs() {
        viewModelScope.launch {
            // first() suspends until the panel flow emits, so the previous jobs keep running until
            // a panel id is available.
            val panel = panelRepository.dataSource.panelsFlow.first()
            AppLogger.d("Mounting app jobs")
            // Earlier loads are cancelled before new ones start, so a slow old load cannot
            // overwrite the state after a remount.
            dismountLiveAppJobs()

            // With a blank panel id, the old jobs are already cancelled and no new ones start, so
            // the states keep whatever value they had.
            if (panel.isBlank()) {
                return@launch
            }

            // Not marked as suspend, so we can just call it like this
            login.updatePanelId(panel)

            // Each product's setting is read when mounting. A later change to the preferences
            // takes effect only on the next mount.
            val temperatureSetting = liveAppPreferences.settingsFor(ProductType.Temperature)
            if (temperatureSetting.liveAppMode) {
                AppLogger.d("Adding temperature job")
                // Each job loads once and stops; nothing here repeats or polls.
                jobScope.launch {
                    temperatureState.value =
                        loadTemperatureState(panel, temperatureSetting, temperatureState.value)
                }
            }

            // Only liveAppMode is read from the lock setting; the Lock product is built with an
            // empty list and false for the lookup.
            val shouldLoadLocks =
                liveAppPreferences.settingsFor(ProductType.Lock(emptyList(), false)).liveAppMode
            if (shouldLoadLocks) {
                AppLogger.d("Adding lock job")
                jobScope.launch {
                    // The three jobs run concurrently on IO and each writes only its own state
                    // flow.
                    lockState.value = loadLockState(true)
                }
            }

            val humiditySetting = liveAppPreferences.settingsFor(ProductType.Humidity)
            if (humiditySetting.liveAppMode) {
                AppLogger.d("Adding humidity job")
                jobScope.launch {
                    // The state passed in is read when the job starts, and it serves as the
                    // fallback if the request fails.
                    humidityState.value = loadHumidityState(panel, humiditySetting, humidityState.value)
                }
            }
        }
    }

    // Cancels all running live app jobs and replaces the scope they run in.
    fun dismountLiveAppJobs() {
        AppLogger.d("Dismounting app jobs")
        // Cancelling gives every running live app job a CancellationException; their state flows
        // keep the last value that was written.
        jobScope.cancel(CancellationException())
        // The new scope lets the next mountLiveAppJobs start jobs again.
        jobScope = CoroutineScope(Dispatchers.IO)
    }

    /**
     * Marks every lock as LOADING so the UI shows progress while refresh reloads. If the state is
     * not a Result, it is left as it is.
     */
    fun resetLockStatuses() {
        lockState.update { state ->
            if (state is JupiterLiveAppState.Result) {
                // Only the status changes; serial, label and lock status stay as they were until
                // the reload replaces them.
                state.copy(data = state.data.map { it.copy(status = JupiterLockItemModelStatus.LOADING) })
            } else {
                state
            }
        }
    }

    /**
     * LOADING is set first, so the loading status is visible for as long as loadLockState takes.
     */
    suspend fun refresh() {
        this.resetLockStatuses()
        // The new state replaces the whole list, including the LOADING statuses set above; a
        // failed panel load turns it into Error.
        lockState.update { loadLockState(true) }
    }

    // Emits a user-facing error message for a failed lock/unlock event and
    // resets the lock state to an error.
    internal suspend fun reportLockingFailure(event: LockingEvent) {
        // The warning text depends on whether a lock or an unlock failed.
        val message =
            when (event) {
                is LockingEvent.Lock -> LiveAppMessage.Warning(
                    translationService.resolveString(R.string.string_lockfailed)
                )
                is LockingEvent.Unlock -> LiveAppMessage.Warning(
                    translationService.resolveString(2131952261)
                )
            }

        // Lock has failed, so we need to update our master state

        commandChannel.emit(message)

        // This runs only after emit returns, which means after the collectors have received the
        // warning, and it replaces any earlier list of locks.
        lockState.value = JupiterLiveAppState.Error()
    }

    // Tracks the toggle, sends it for the lock and then refreshes the locks or reports the failure
    suspend fun handleLockingEvent(event: LockingEvent) {
        // The toggle is tracked before the command is sent, so it is recorded even if the command
        // fails. Lock maps to ON and Unlock maps to OFF.
        trackingUtil.onTrackingUpdate(
            event = LockToggleEvent(ProtocolType.SasProtocol,
                newState = when (event) {
                    is LockingEvent.Lock -> OnOffEventParam.ON
                    is LockingEvent.Unlock -> OnOffEventParam.OFF
                })
        )

        // On success the locks are reloaded through refresh. On failure reportLockingFailure warns
        // the user and sets the lock state to Error, and no reload happens.
        when (lockingRepository.lock(event)) {
            is Success -> refresh()
            is Failure -> reportLockingFailure(event)
        }
    }

    companion object {
        /**
         * Truncates toward zero: 21.7 gives "21", -3.9 gives "-3", and null gives "__".
         */
        internal fun formatAverage(average: Double?): String =
            average?.toInt()?.toString() ?: "__"
    }
}
