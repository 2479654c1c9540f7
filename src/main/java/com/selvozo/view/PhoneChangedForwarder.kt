package com.selvozo.view

import com.selvozo.crow.home.people.models.Phone

/** Forwards number state events to a typed [Phone] */
class PhoneChangedForwarder(
  private val onPhoneSelected: (Phone) -> Unit
) : (PhoneNumberInputView.Phone) -> Unit {
  override fun invoke(phone: PhoneNumberInputView.Phone) {
    // Country code and number pass positionally into the model's constructor.
    onPhoneSelected(Phone(phone.countryCode, phone.number))
  }
}
