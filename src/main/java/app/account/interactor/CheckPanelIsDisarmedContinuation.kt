package app.account.interactor

import app.repository.PanelService
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import result.ApiResult

/**
 * Whether the current panel is disarmed (neither totally nor partially armed), from its status
 * loaded anew. The cast throws ClassCastException if the use case was built with a
 * PeopleRepository.
 */
suspend fun DeleteMyAccountUseCase.checkPanelIsDisarmed(): ApiResult<ApiError, Boolean> = withContext(dispatcher) {
    val panelService = repository as PanelService
    when (val panel = panelService.dataSource.panelFlow.first()) {
        is ApiResult.Failure -> panel
        is ApiResult.Success -> panelService.dataSource.loadPanelStatus(panel.value.panelId)
            .map { !it.isTotalOrPartialArmed() }
    }
}
