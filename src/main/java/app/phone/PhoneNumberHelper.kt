/*
 * Declares phone number operations: listing supported regions with their calling codes, formatting
 * a parsed number, and parsing text into either a number or a typed error.
 */
package app.phone

import android.os.Parcelable
import com.google.i18n.phonenumbers.Phonenumber
import com.selvozo.common.phonenumberhelper.NumberParseError
import kotlinx.parcelize.Parcelize
import result.ApiResult

interface PhoneNumberHelper {
    
    fun getSupportedRegions2(): ArrayList<Region>
    
    fun format2(phoneNumber: Phonenumber.PhoneNumber): String
    
    fun parse(phoneNumberString: String?): ApiResult<NumberParseError, Phonenumber.PhoneNumber>
    
    @Parcelize
    data class Region(
        val region: String,
        val countryCode: String,
    ) : Parcelable
}
