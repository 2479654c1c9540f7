/*
 * Resolves which panel to use and loads it with its status, keeping login.panelId in step.
 * getDefaultPanel tries the locally cached panel first and falls back to
 * getDefaultPanelFromPanelList, which picks a panel from the list, loads it through
 * getPanelAndStatus and turns any ApiError into a PanelState. runArmEventCommand sends a status
 * change and, on success, hands the command to the cached repository.
 */
package app.legacy.panel

import sector.api.PanelService
import kotlinx.coroutines.flow.first as awaitFirst
import app.syvavan.SyvaVan
import app.repository.CachedPanelRepository
import app.repository.PanelState
import result.ApiResult
import com.selvozo.data.dto.ChangeStatusRequestDto
import com.selvozo.datasource.panel.PanelType
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.commands.CodeCommand
import com.selvozo.models.getDefaultPanel

class LegacyPanelRepository(
    val api: CachedPanelRepository,
    private val panelSource: PanelService,
    private val localPanelStore: SyvaVan,
    private val login: Login,
) {
    suspend fun getPanelAndStatus(
        panelId: String = login.panelId,
        forceRefresh: Boolean = false,
    ): ApiResult<ApiError, Panel> =
        api.loadPanel(panelId, forceRefresh).also {
            if (it is ApiResult.Success) {
                api.loadPanelStatus(panelId)
            }
        }

    /**
     * First attempt to get panel using cached panelId,
     * but fallback is to use panelId on default panel or first panel
     */
    suspend fun getDefaultPanel(): ApiResult<PanelState, Panel> {
        // Without a cached panel, the fallback assumes PanelType.TC.
        val cached = localPanelStore.getCachedPanel()
            ?: return getDefaultPanelFromPanelList(PanelType.TC)

        return when (val result = getPanelAndStatus(cached.panelId, forceRefresh = false)) {
            is ApiResult.Success -> result
            is ApiResult.Failure -> getDefaultPanelFromPanelList(cached.panelType)
        }
    }

    suspend fun getDefaultPanelFromPanelList(panelType: PanelType): ApiResult<PanelState, Panel> {
        val panels = when (val panelList = api.getPanelList()) {
            is ApiResult.Success -> panelList.value
            is ApiResult.Failure -> return panelList
        }

        // With [A, B] and B marked default, B is chosen; with none marked, A is chosen; an empty
        // list gives NoPanelId.
        val defaultPanel = panels.getDefaultPanel() ?: panels.firstOrNull()
        val panelId = defaultPanel?.panelId
            ?: return ApiResult.Failure(PanelState.NoPanelId(panelType))

        val result = when (val panelResult = getPanelAndStatus(panelId, forceRefresh = false)) {
            is ApiResult.Success -> ApiResult.Success(panelResult.value)
            is ApiResult.Failure -> ApiResult.Failure(
                when {
                    // Only connection problems map to ConnectionError; every other ApiError
                    // becomes FailedToFetchPanel.
                    panelResult.error is ApiError.ConnectionProblem -> PanelState.ConnectionError(panelType)
                    else -> PanelState.FailedToFetchPanel(panelType)
                },
            )
        }
        // The panel id is stored only once that panel has loaded.
        if (result is ApiResult.Success) {
            login.updatePanelId(panelId)
        }
        return result
    }

    suspend fun getPanelListLegacy() =
        panelSource.getPanelList().also {
            if (it is ApiResult.Success) {
                val defaultPanel = it.value.getDefaultPanel() ?: it.value.firstOrNull()
                val panelId = defaultPanel?.panelId
                // Sets a panel id only when login has none, so an existing choice is kept.
                if (panelId != null && login.panelId.isEmpty()) {
                    login.updatePanelId(panelId)
                }
            }
        }

    suspend fun runArmEventCommand(command: CodeCommand): ApiResult<ApiError, Unit> {
        val commandType = command.action
        val code = command.panelCode
        // Suspends until panelsFlow emits, and that first value is sent as the panel id.
        val panelId = api.panelsFlow.awaitFirst()

        val lockCommandDto = when (command) {
            is CodeCommand.Locking.Lock -> command.lockSerial
            is CodeCommand.Locking.Unlock -> command.lockSerial
            else -> null
        }
        val result = ChangeStatusRequestDto(
            panelCode = code ?: "",
            panelId = panelId,
            lockSerial = lockCommandDto,
        ).let { dto -> panelSource.changeStatus(commandType, dto) }
        // The status is emitted only after the service accepts the change.
        if (result is ApiResult.Success) {
            api.emitPanelStatus(command)
        }
        return result
    }
}
