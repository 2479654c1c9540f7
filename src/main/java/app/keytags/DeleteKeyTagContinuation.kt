package app.keytags

import app.keytags.repository.KeyTagRepository
import result.ApiResult
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first

suspend fun DeleteKeyTagContinuation(useCase: DeleteKeyTagUseCase, entityId: String): ApiResult<ApiError, out Any> {
    val result = useCase.panelStore.panelRepository.currentPanel.first()
    // Panel failure is returned unchanged to the caller.
    if (result is ApiResult.Failure) return result
    val panel = result.orNull()
    // `!!` throws if the panel is null despite success.
    return (useCase.keyTagGateway.service as KeyTagRepository)
        .removePairing(panelId = panel?.panelId!!, entityId = entityId)
}
