/*
 * Polls one key tag's pairing status every two seconds under the current panel's account. It
 * reports paired once a key tag color appears, and not paired on a panel failure or after the
 * timeout.
 */
package app.keytags

import app.keytags.repository.KeyTagRepository
import result.ApiResult
import com.selvozo.data.keytags.model.KeyTagStatusModel
import com.selvozo.domain.keytags.model.PairStatusModel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun CheckKeyTagContinuation(useCase: CheckKeyTagUseCase, entityId: String): PairStatusModel {
    // Only the first panel emission is read, and a failed lookup reports not paired without
    // polling.
    val panel = when (val result = useCase.panelStore.dataSource.panelFlow.first()) {
        is ApiResult.Success -> result.value
        is ApiResult.Failure -> return PairStatusModel(false)
    }
    val start = System.currentTimeMillis()

    var pairStatusResult: ApiResult<ApiError, KeyTagStatusModel>

    // Poll every two seconds until a key tag color is reported or one minute has passed.
    while (true) {
        // The limit is checked before each request, so a request started just under 60 seconds
        // still completes and can still end the loop with a color.
        if (System.currentTimeMillis() - start > 60_000) {
            pairStatusResult = ApiResult.Failure(ApiError.Unknown())
            break
        }

        pairStatusResult = (useCase.keyTagGateway.service as KeyTagRepository)
            .getKeyTagStatus(accountId = panel.panelId, keyTagId = entityId)

        if (pairStatusResult.getOrNull()?.keyTagColor != null) break

        delay(2_000)
    }

    // A result carrying a color ends as paired, and the timeout failure ends as not paired.
    return when (pairStatusResult) {
        is ApiResult.Success -> PairStatusModel(true)
        is ApiResult.Failure -> PairStatusModel(false)
    }
}
