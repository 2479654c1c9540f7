/*
 * Sends panel commands and queries to remote services. Several calls suspend until
 * dataSource.panelsFlow emits, then use that first value as the panel id for one API call. The
 * remaining calls get their id from a parameter, from login, or from dataSource.panelFlow. Loading
 * a panel and its status goes through the cached repository, and all other work goes to the
 * injected API clients. Every method returns the callee's result without retrying.
 */
package app.repository

import com.selvozo.data.dto.ActivatePanelRequestDto
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.models.LockingEvent
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.SetSmartplugLabelDto
import com.selvozo.models.error.PanelError
import com.selvozo.models.error.mapLeftPanelError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import result.ApiResult
import sector.api.ArmingService
import sector.api.CameraService
import sector.api.DoorsAndWindowsService
import sector.api.EventHistoryService
import sector.api.SmartplugService
import sector.api.TemperatureService
import kotlinx.coroutines.flow.first as awaitFirst

class PanelService(val dataSource: CachedPanelRepository,
                   val activationApi: DoorsAndWindowsService,
                   private val historyApi: EventHistoryService,
                   private val smartplugApi: SmartplugService,
                   private val controlApi: sector.api.PanelService,
                   val scheduleApi: ArmingService,
                   val temperatureApi: TemperatureService,
                   val backendApi: CameraService,
                   val login: Login) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The call suspends until panelsFlow emits, then wraps that first value in the activation
     * request. If the flow completes without emitting, first() throws NoSuchElementException
     * rather than returning a Failure.
     */
    suspend fun activatePanel(): ApiResult<ApiError, Unit> =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                controlApi.activatePanel(
                    ActivatePanelRequestDto(panelId)
                )
            }

    /**
     * Both branches build the same request from the panel code, panel id and the event's serial,
     * and differ only in calling unlock or lock. mapLeftPanelError then maps the failure side to
     * PanelError, which matches the declared return type.
     */
    suspend fun setLockStatus(panelId: String, event: LockingEvent, panelCode: String): ApiResult<PanelError, Unit> =
        when (event) {
            is LockingEvent.Unlock -> {
                controlApi.unlock(
                    ChangeLockStatusRequestDto(panelCode, panelId, event.serial)
                )
            }
            is LockingEvent.Lock -> {
                controlApi.lock(
                    ChangeLockStatusRequestDto(panelCode, panelId, event.serial)
                )
            }
        }        .mapLeftPanelError()

    /**
     * Loads the status of the current panel, or returns the error if the panel could not be loaded
     **/
    suspend fun fetchPanel(): Any =
        dataSource.panelFlow
            .awaitFirst()
            .let { apiResultState ->
                when (apiResultState) {
                    is ApiResult.Success -> {
                        // The cached panel only supplies its panelId here, and the returned value
                        // is whatever loadPanelStatus produces for that id.
                        dataSource.loadPanelStatus(
                            apiResultState.value.panelId
                        )
                    }
                    is ApiResult.Failure -> {
                        // A failed panel load is returned unchanged. Because the two branches
                        // yield different types, the function is typed Any, and callers must check
                        // the runtime type.
                        apiResultState
                    }
                }
            }

    /**
     * Fetches the event history of the current panel
     **/
    suspend fun fetchHistory() =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                historyApi.getHistory(
                    panelId
                )
            }


    /**
     *  Loads the panel of the logged-in user, optionally forcing a refresh
     **/
    suspend fun setPanelStatus(refresh: Boolean): ApiResult<ApiError, Panel> =
        dataSource.loadPanel(
            login.panelId,
            refresh
        )

    // get panel temperatures
    suspend fun fetchTemperatures() =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                temperatureApi.getTemperatures(
                    panelId
                )
            }

    /**
     * The request carries the panel id taken from panelsFlow together with the plug id and label,
     * so the call waits until a panel id has been emitted.
     */
    suspend fun setSmartplugLabel(smartPlugId: String, label: String): ApiResult<ApiError, Unit> =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                smartplugApi.setSmartplugLabel(
                    SetSmartplugLabelDto(
                        panelId,
                        smartPlugId,
                        label
                    )
                )
            }

    /**
     * The panel id is the first panelsFlow value at call time, not a parameter, so the plug is
     * addressed by that panel id plus smartPlugId.
     */
    suspend fun turnOff(smartPlugId: String): ApiResult<ApiError, Unit> =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                smartplugApi.turnOff(
                    panelId,
                    smartPlugId
                )
            }


    /**
     * This mirrors turnOff, with the same panel-id lookup and only the API call differing.
     */
    suspend fun turnOn(smartPlugId: String): ApiResult<ApiError, Unit> =
        dataSource.panelsFlow
            .awaitFirst()
            .let { panelId ->
                smartplugApi.turnOn(
                    panelId,
                    smartPlugId
                )
            }

    /**
     * Loads the panel again past the cache, then its status and smart plugs; each result also
     * reaches the widget listener.
     */
    suspend fun flushAndSyncPanel(panelId: String) {
        // The steps run strictly in sequence. No result is checked, so a failure in one step does
        // not stop the next.
        dataSource.loadPanel(panelId, true)
        dataSource.loadPanelStatus(panelId)
        // This takes no panel id, so which panel's plugs are read is decided inside dataSource,
        // not by the panelId argument.
        dataSource.getSmartPlugStatus()
    }
}
