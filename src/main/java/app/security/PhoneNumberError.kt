/*
 * Lists phone number failures; three keep the offending number, while blank and unknown carry no
 * data.
 */
package app.security

sealed class PhoneNumberError {
    data class InvalidCountryCode(val number: String) : PhoneNumberError()
    data class InvalidFormat(val number: String) : PhoneNumberError()
    data class InvalidForRegion(val number: String) : PhoneNumberError()
    object NumberBlank : PhoneNumberError()
    object NumberUnknown : PhoneNumberError()
}
