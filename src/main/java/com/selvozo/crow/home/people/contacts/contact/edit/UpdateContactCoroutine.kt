/*
 * Submits an edited contact. It swaps the edited person into the view model's user list and checks
 * that list against the limit for the person's type. If the check passes, it sends the whole list
 * to the contact use case and emits Updated or Error on the view model's events. If the check
 * fails, it may emit a limit state instead. canSubmitFlow is set to true before any of this work
 * and back to false after the event.
 */
package com.selvozo.crow.home.people.contacts.contact.edit

import arrow.core.Either
import usecases.ContactUseCase
import com.selvozo.models.people.ContactPerson
import contact.form.toContactTypeError
import result.ApiResult
import validation.LimitViolation

class UpdateContactCoroutine(
    val viewModel: EditContactViewModel,
    val person: ContactPerson,
    val contactId: String
) {
    suspend fun run() {
        viewModel.canSubmitFlow.value = true

        // Both the validation and the request use this replaced list rather than the stored one,
        // so the limit check sees the person as edited.
        val users = viewModel.users.replace(viewModel.contact, person)
        when (val contacts = users.validate(person.type)) {
            is Either.Right -> {
                val request = ContactUseCase.ContactRequest(contactId, users.all)
                viewModel.events.emit(
                    when (val result = viewModel.contactUseCase.update(request)) {
                        is ApiResult.Success -> EditContactState.Updated
                        is ApiResult.Failure -> EditContactState.Error(result.error)
                    }
                )
            }
            is Either.Left -> {
                // Only the first limit error is reported
                val errors = contacts.value
                // Errors that are not LimitViolation.OutOfRange are dropped. If none remain, no event
                // is emitted.
                errors.filterIsInstance<LimitViolation.OutOfRange<ContactPerson.Type>>().firstOrNull()?.let { raw ->
                    val error = raw.type.toContactTypeError()
                    val state = EditContactState.LimitReachedForTheUserType(error, raw.max)
                    viewModel.events.emit(state)
                }
            }
        }
        viewModel.canSubmitFlow.value = false
    }
}
