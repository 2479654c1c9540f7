/*
 * Carries the SMS code error returned when adding a contact fails.
 */
package com.selvozo.crow.onboarding.contacts.add

import com.selvozo.models.error.SmsCodeError

sealed class AddContactError2 {
  data class AddFailed(val apiError: SmsCodeError): AddContactError2()
}
