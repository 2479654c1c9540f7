/*
 * Removes the pairing between a key tag and the current panel's account. A failed panel lookup is
 * returned unchanged, and the panel ID comes from the first panel emission only.
 */
package app.keytags

import app.keytags.repository.KeyTagRepository
import result.ApiResult
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.first

suspend fun DeleteKeyTagContinuation(useCase: DeleteKeyTagUseCase, entityId: String): ApiResult<ApiError, out Any> {
    val result = useCase.panelStore.dataSource.panelFlow.first()
    if (result is ApiResult.Failure) return result
    val panel = result.getOrNull()
    return (useCase.keyTagGateway.service as KeyTagRepository)
        .removePairing(accountId = panel?.panelId!!, keyTagId = entityId)
}
