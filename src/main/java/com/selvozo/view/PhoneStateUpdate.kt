package com.selvozo.view

import com.selvozo.crow.home.people.models.Phone

/** Forwards [Phone] update events to the current input state */
class PhoneStateUpdate(private val phone: Phone) : (PhoneNumberInputView.State) -> PhoneNumberInputView.State {
  /**
   * The remove-button state and error text are kept. Unlike text edits, this does not clear the
   * error.
   */
  override fun invoke(phoneInputState: PhoneNumberInputView.State) = phoneInputState.copy(
    countryCode = phone.prefix,
    number = phone.number
  )
}
