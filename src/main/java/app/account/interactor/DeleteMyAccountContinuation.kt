/*
 * Deletes the account by sending the given code to the people API and returns the API result as
 * is.
 */
package app.account.interactor

import com.selvozo.data.dto.people.DeleteAccountRequestDto
import com.selvozo.models.error.ApiError
import app.repository.PeopleRepository
import result.ApiResult

internal suspend fun DeleteMyAccountUseCase.deleteMyAccount(code: String) : ApiResult<ApiError, Unit> {
    // Throws ClassCastException unless the use case was built with a PeopleRepository.
    return (repository as PeopleRepository).peopleApi.deleteMyAccount(DeleteAccountRequestDto(code))
}
