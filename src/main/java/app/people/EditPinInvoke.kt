/*
 * Changes a user's PIN on the current panel, from the current PIN to the new one, and reports only
 * success or the error.
 */
package app.people

import kotlinx.coroutines.flow.first as awaitFirst
import result.ApiResult
import com.selvozo.models.error.SmsCodeError

internal class EditPinInvoke(
    private val dependencies: PinDependencies,
    private val userId: String,
    private val currentPin: String,
    private val newPin: String,
) {
    suspend operator fun invoke(): ApiResult<SmsCodeError, Unit> {
        // A Failure from the panel flow is returned before changePin is called.
        val pinResult = when (val result = dependencies.panelRepository.dataSource.panelFlow.awaitFirst()) {
            is ApiResult.Success -> dependencies.userRepository.changePin(userId, result.value.panelId, currentPin, newPin)
            is ApiResult.Failure -> return result
        }
        // The success value is replaced by Unit.
        return when (pinResult) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> pinResult
        }
    }
}
