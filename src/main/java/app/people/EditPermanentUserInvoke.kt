/*
 * Changes a person's access on the current panel and reduces a successful reply to Unit.
 */
package app.people

import kotlinx.coroutines.flow.first as awaitFirst
import result.ApiResult
import com.selvozo.data.dto.people.ChangeAccessDto
import com.selvozo.domain.people.model.PersonToEdit
import com.selvozo.models.error.ApiError

/**
 * The pin argument is sent as the SMS code, while the panel PIN comes from editPerson.
 */
internal class EditPermanentUserInvoke(
    private val dependencies: EditPermanentUserDependencies,
    private val pin: String,
    private val editPerson: PersonToEdit,
) {
    suspend operator fun invoke(): ApiResult<ApiError, Unit> {
        // awaitFirst suspends until the panel flow emits; a Failure there returns at once, before
        // any request is made.
        val accessResult = when (val result = dependencies.panelRepository.dataSource.panelFlow.awaitFirst()) {
            is ApiResult.Success -> dependencies.userRepository.peopleApi.changeAccess(
                result.value.panelId,
                editPerson.personId,
                ChangeAccessDto(
                    isChild = editPerson.isChild,
                    isSystemUser = editPerson.hasSystemAccess,
                    isAppUser = editPerson.hasAppAccess,
                    invitePhoneNumber = editPerson.phoneToInvite,
                    isAdminUser = editPerson.isAdminUser,
                    pin = editPerson.panelPinCode,
                    smsCode = pin
                )
            )
            is ApiResult.Failure -> return result
        }
        // Only the failure detail is kept; a successful reply's body is dropped.
        return when (accessResult) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> accessResult
        }
    }
}
