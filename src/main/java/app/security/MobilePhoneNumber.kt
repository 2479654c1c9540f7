/*
 * Turns user input into phone number wrappers: PhoneNumberHelper parses the text, format2
 * reformats the parsed number and each NumberParseError becomes a PhoneNumberError. Both wrappers
 * share parsePhoneNumber and differ only on null or blank input: the mobile one fails with
 * NumberBlank, while the optional one succeeds holding null.
 */
package app.security

import app.phone.PhoneNumberHelper
import com.selvozo.common.phonenumberhelper.NumberParseError
import result.ApiResult

/**
 * A mobile number that libphonenumber accepts, in E.164 form; a contact must have one.
 */
data class MobilePhoneNumber(val number: String) {
    companion object {
        fun parse(helper: PhoneNumberHelper, value: String?): ApiResult<PhoneNumberError, MobilePhoneNumber> =
            if (value.isNullOrBlank()) {
                ApiResult.Failure(PhoneNumberError.NumberBlank)
            } else {
                parsePhoneNumber(helper, value).map { MobilePhoneNumber(it) }
            }
    }
}

/**
 * A home or work number: either none at all, or one that libphonenumber accepts, in E.164 form.
 */
data class OptionalPhoneNumber(val number: String?) {
    companion object {
        fun parse(helper: PhoneNumberHelper, value: String?): ApiResult<PhoneNumberError, OptionalPhoneNumber> =
            if (value.isNullOrBlank()) {
                ApiResult.Success(OptionalPhoneNumber(null))
            } else {
                parsePhoneNumber(helper, value).map { OptionalPhoneNumber(it) }
            }
    }
}

/**
 * Only called with non-blank text. The when has no else branch, so it needs one branch for each
 * NumberParseError constant. The Invalid errors carry the raw input; NumberBlank and NumberUnknown
 * carry nothing.
 */
private fun parsePhoneNumber(helper: PhoneNumberHelper, value: String): ApiResult<PhoneNumberError, String> =
    helper.parse(value)
        .map { helper.format2(it) }
        .mapError { error ->
            when (error) {
                NumberParseError.EMPTY_NUMBER -> PhoneNumberError.NumberBlank
                NumberParseError.INVALID_COUNTRY_CODE -> PhoneNumberError.InvalidCountryCode(value)
                NumberParseError.NOT_VALID_FOR_REGION -> PhoneNumberError.InvalidForRegion(value)
                // Every character or length problem ends up as InvalidFormat holding the typed
                // text.
                NumberParseError.NOT_A_NUMBER,
                NumberParseError.TOO_SHORT_NSN,
                NumberParseError.TOO_SHORT_AFTER_IDD,
                NumberParseError.TOO_LONG -> PhoneNumberError.InvalidFormat(value)
                NumberParseError.UNKNOWN -> PhoneNumberError.NumberUnknown
            }
        }
