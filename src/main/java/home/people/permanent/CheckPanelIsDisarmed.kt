/*
 * Fetches the panel on the given dispatcher and reports whether its status is Disarmed, passing
 * any fetch failure through unchanged.
 */
package home.people.permanent

import app.repository.PanelService
import com.selvozo.models.ArmStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CheckPanelIsDisarmedUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: PanelService
) {
    suspend operator fun invoke(): ApiResult<Boolean, GetPanelStatusUseCase.ErrorFetchingPanel> =
        withContext(dispatcher) {
            // Any status other than Disarmed gives Success(false), not a failure.
            when (val result = repository.fetchPanel()) {
                is ApiResult.Success -> ApiResult.Success(result.value.status == ArmStatus.Disarmed)
                is ApiResult.Failure -> result
            }
        }
}
