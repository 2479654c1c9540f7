/*
 * Wraps a libphonenumber PhoneNumberUtil to list regions, format numbers and parse text. Parsing
 * rejects null or empty text, parses without a default region and checks validity. It then turns
 * each library error type into a NumberParseError, so callers get ApiResult values instead of
 * NumberParseException.
 */
package app.phone

import app.phone.PhoneNumberHelper.Region
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.selvozo.common.phonenumberhelper.NumberParseError
import result.ApiResult

class PhoneNumberHelperImpl(
    private val phoneNumberUtil: PhoneNumberUtil,
) : PhoneNumberHelper {
    override fun getSupportedRegions2(): ArrayList<Region> {
        // Each region code is paired with its numeric calling code as text, for example "GB"
        // becomes Region("GB", "44").
        return phoneNumberUtil.supportedRegions
            .map { Region(it, phoneNumberUtil.getCountryCodeForRegion(it).toString()) } as ArrayList<Region>
    }
    
    
    override fun format2(phoneNumber: Phonenumber.PhoneNumber): String {
        // E164 gives a plus sign followed by digits, and any whitespace is still stripped from the
        // result.
        return phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            .filterNot { it.isWhitespace() }
    }
    
    override fun parse(phoneNumberString: String?): ApiResult<NumberParseError, Phonenumber.PhoneNumber> {
        if (phoneNumberString.isNullOrEmpty()) {
            return ApiResult.Failure(NumberParseError.EMPTY_NUMBER)
        }
        
        return try {
            // "ZZ" is the unknown region, so only numbers with a country code are accepted
            val parsedPhoneNumber = phoneNumberUtil.parse(phoneNumberString, "ZZ")
            // Parsing only checks structure; isValidNumber checks the number against its region's
            // rules, and a failure there is reported as NOT_VALID_FOR_REGION.
            if (phoneNumberUtil.isValidNumber(parsedPhoneNumber)) {
                ApiResult.Success(parsedPhoneNumber)
            } else {
                ApiResult.Failure(NumberParseError.NOT_VALID_FOR_REGION)
            }
        } catch (exception: NumberParseException) {
            // The when covers every library error type plus null, so each exception maps to
            // exactly one app error.
            val error = when (exception.errorType) {
                null -> NumberParseError.UNKNOWN
                NumberParseException.ErrorType.NOT_A_NUMBER -> NumberParseError.NOT_A_NUMBER
                NumberParseException.ErrorType.INVALID_COUNTRY_CODE -> NumberParseError.INVALID_COUNTRY_CODE
                NumberParseException.ErrorType.TOO_SHORT_NSN -> NumberParseError.TOO_SHORT_NSN
                NumberParseException.ErrorType.TOO_SHORT_AFTER_IDD -> NumberParseError.TOO_SHORT_AFTER_IDD
                NumberParseException.ErrorType.TOO_LONG -> NumberParseError.TOO_LONG
            }
            
            ApiResult.Failure(error)
        }
    }
}
