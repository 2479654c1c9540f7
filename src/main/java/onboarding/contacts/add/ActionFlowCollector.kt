/*
 * Turns add-contact form events from a shared flow into updates of the view model's form state,
 * and submits the contact when an SMS code arrives. ActionFlowCollector is a cold Flow: each
 * collection subscribes to the shared flow through a fresh ActionMapCollector, which handles one
 * event per emit and then signals the outer collector. Name, surname, type and phone events each
 * replace one field of the form state. The SMS code event reads the whole state, checks every
 * field and either submits the contact or emits an InvalidForm effect.
 */
package onboarding.contacts.add

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.leftNel
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import app.flow.nonNullValues
import app.security.MobilePhoneNumber
import app.security.PhoneNumberError
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactEvent
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactViewModel
import com.selvozo.models.people.ContactPerson
import result.ApiResult
import validation.NameError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class ActionFlowCollector(
    private val flow: MutableSharedFlow<OnBoardingAddContactEvent>,
    private val viewModel: OnBoardingAddContactViewModel,
) : Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(ActionMapCollector(collector, viewModel))
    }

    class ActionMapCollector(
        private val outerCollector: FlowCollector<Unit?>,
        private val viewModel: OnBoardingAddContactViewModel,
    ) : FlowCollector<OnBoardingAddContactEvent> {

        /**
         * Handles events in the order the shared flow delivers them, and returns only after the
         * outer collector has taken its signal.
         */
        override suspend fun emit(value: OnBoardingAddContactEvent) {
            val formState = viewModel.formState

            when (value) {
                is OnBoardingAddContactEvent.SurnameEntered ->
                    formState.update { state ->
                        val text = value.text
                        // Both a blank and a null surname are stored as a single Empty error.
                        state.copy(
                            surname =
                                if (!text.isNullOrBlank()) {
                                    Either.Right(Name(text))
                                } else {
                                    NameError.Empty.leftNel()
                                },
                        )
                    }

                is OnBoardingAddContactEvent.ContactTypeSelected ->
                    formState.update { state -> state.copy(type = value.type) }

                is OnBoardingAddContactEvent.PhoneEntered ->
                    formState.update { state ->
                        val prefix = value.prefix
                        val number = value.number
                        // Only the first failing check is recorded. For example, prefix "+1" and
                        // number "5550100" are parsed as "+15550100".
                        val phoneNumberResult: Either<PhoneNumberError, MobilePhoneNumber> =
                            if (prefix.isNullOrBlank()) {
                                // The prefix is checked before the number, so only one blank error
                                // is recorded: a number without its country code.
                                Either.Left(PhoneNumberError.InvalidCountryCode(number.orEmpty()))
                            } else if (number.isNullOrBlank()) {
                                Either.Left(PhoneNumberError.NumberBlank)
                            } else {
                                when (val parsed = MobilePhoneNumber.parse(
                                    helper = viewModel.phoneNumberHelper,
                                    value = prefix + number,
                                )) {
                                    is ApiResult.Success -> Either.Right(parsed.value)
                                    is ApiResult.Failure -> Either.Left(parsed.error)
                                }
                            }

                        // The prefix is stored as Right even when it is blank, so only the phone
                        // field records whether the number is valid.
                        state.copy(
                            prefix = Either.Right(PhonePrefix(prefix.orEmpty())),
                            phone =
                                when (phoneNumberResult) {
                                    is Either.Right ->
                                        Either.Right(phoneNumberResult.value)
                                    is Either.Left ->
                                        Either.Left(
                                            nonEmptyListOf(phoneNumberResult.value)
                                        )
                                },
                        )
                    }

                is OnBoardingAddContactEvent.NameEntered ->
                    formState.update { state ->
                        val text = value.text
                        state.copy(
                            name =
                                if (!text.isNullOrBlank()) {
                                    Either.Right(Name(text))
                                } else {
                                    NameError.Empty.leftNel()
                                },
                        )
                    }
                is OnBoardingAddContactEvent.SmsCodeEntered -> {
                    // Waits for the first panel value that is not null; it is null only if the
                    // panel flow ends without one.
                    val panel = viewModel.contactRepository.dataSource.panelFlow.nonNullValues().firstOrNull()
                    if (panel == null) {
                        // Without a panel nothing is submitted; a null result is passed on instead
                        outerCollector.emit(null)
                        // Returning here skips the Unit signal at the end, so for this event the
                        // outer collector sees null instead.
                        return
                    }
                    val state = formState.value
                    // The error list is typed Any because name errors and phone errors share one
                    // result; bind stops at the first Left.
                    val contactResult =
                        either<NonEmptyList<Any>, ContactPerson> {
                            val name = state.name.bind()
                            val surname = state.surname.bind()
                            val phone = state.phone.bind()
                            // The type always has a value, so this bind never fails.
                            val type = Either.Right(state.type).bind()
                            ContactPerson(name.value, surname.value, null, null, phone.number, type)
                        }
                    when (contactResult) {
                        is Either.Right ->
                            viewModel.submit(panel.panelId, value.code, contactResult.value)
                        is Either.Left ->
                            viewModel.effects.emit(OnBoardingAddContactEffect.InvalidForm)
                    }
                }
            }

            // Every event that gets this far is signalled, including an SMS code whose form was
            // rejected.
            outerCollector.emit(Unit)
        }
    }
}
