/*
 * Models a phone number's state; Valid is its only case.
 */
package app.security

sealed class PhoneNumberState {
    object Valid : PhoneNumberState()
}
