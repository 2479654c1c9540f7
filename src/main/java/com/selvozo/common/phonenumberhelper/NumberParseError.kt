package com.selvozo.common.phonenumberhelper

/**
 * Why a phone number could not be read: libphonenumber's parse error types, plus an empty input,
 * a number not valid in its region, and an unknown cause.
 */
enum class NumberParseError {
    EMPTY_NUMBER,
    NOT_VALID_FOR_REGION,
    NOT_A_NUMBER,
    INVALID_COUNTRY_CODE,
    TOO_SHORT_NSN,
    TOO_SHORT_AFTER_IDD,
    TOO_LONG,
    UNKNOWN
}
