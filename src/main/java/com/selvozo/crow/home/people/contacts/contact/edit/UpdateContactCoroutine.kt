package com.selvozo.crow.home.people.contacts.contact.edit

import usecases.ContactUseCase
import com.selvozo.models.people.ContactPerson
import mapping.toContactTypeError
import result.ApiResult
import result.NonEmptyList
import usecase.ContactUseCase
import validation.ValidationError

class UpdateContactCoroutine(
    val viewModel: EditContactViewModel,
    val person: ContactPerson,
    val contactId: String
) {
    suspend fun run() {
        viewModel.canSubmitFlow.value = true

        // The edited person replaces the current contact in the list, and the whole list is then
        // validated against the edited person's type.
        val users = viewModel.users.replace(viewModel.contact, person)
        when (val contacts = users.validate(person.type)) {
            is ApiResult.Success -> {
                val request = ContactUseCase.ContactRequest(contactId, users.getAll())
                viewModel.events.emit(
                    when (val result = viewModel.contactUseCase.update(request)) {
                        is ApiResult.Success -> EditContactState.UpdatedState
                        is ApiResult.Failure -> EditContactState.ErrorState(result.error)
                    }
                )
            }
            is ApiResult.Failure -> {
                // Only the first field error is reported
                val errors = contacts.error
                // Errors that are not ValidationError.Field are dropped. If none remain, no event
                // is emitted.
                NonEmptyList(
                    errors.head as? ValidationError.Field,
                    errors.tail.map { it as? ValidationError.Field }
                ).filterNotNull().firstOrNull()?.let { raw ->
                    val error = raw.error.toContactTypeError()
                    val state = EditContactState.ContactTypeErrorState(error, raw.text)
                    viewModel.events.emit(state)
                }
            }
        }
        viewModel.canSubmitFlow.value = false
    }
}
