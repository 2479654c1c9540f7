/*
 * Outcome of adding a contact: idle, done, or failed with its error.
 */
package com.selvozo.crow.onboarding.contacts.add

sealed class AddContactState {
  object Idle: AddContactState()
  object Done: AddContactState()
  data class Failed(val error: AddContactError2.AddFailed): AddContactState()
}
