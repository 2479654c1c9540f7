package app.account.interactor

import com.selvozo.data.dto.people.DeleteAccountRequestDto
import com.selvozo.models.error.ApiError
import app.repository.PeopleRepository

internal suspend fun DeleteMyAccountUseCase.deleteMyAccount(code: String) : e3.a_2<ApiError, Unit> {
    // The cast throws ClassCastException if the use case was built with a PanelRepository.
    return (repository as PeopleRepository).peopleApi.deleteMyAccount(DeleteAccountRequestDto(code))
}
