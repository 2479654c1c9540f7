/*
 * Wraps libphonenumber for phone input: getAllCountryPhones pairs each supported region code with
 * its calling code, localizeCountryName swaps the code for a name in the default locale, and
 * validatePhoneNumber maps a prefix and number to an error string resource or null.
 */
package app.ui.support

import app.R
import arrow.core.Either
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object CountryPhoneUtils {
    val euCountryCodes = setOf("FI", "FR", "IE", "IT", "NO", "PT", "ES", "SE")

    fun getAllCountryPhones(): ArrayList<CountryPhone> {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val uniqueCountries = phoneUtil.supportedRegions
        // The prefix is the calling code without a plus; for example, region FR gives "33".
        return uniqueCountries.mapTo(ArrayList<CountryPhone>(uniqueCountries.size)) {
            CountryPhone(it, phoneUtil.getCountryCodeForRegion(it).toString())
        }
    }

    fun localizeCountryName(country: CountryPhone): CountryPhone {
        // A region code that is not well formed makes setRegion throw IllformedLocaleException.
        val localeRegion = Locale.Builder().setRegion(country.countryName).build()
        return CountryPhone(localeRegion.getDisplayCountry(Locale.getDefault()), country.prefix)
    }

    // Returns the string resource of the validation error, or null when the number is valid.
    fun validatePhoneNumber(prefix: String, phone: String): Int? {
        if (prefix.isBlank() || phone.isBlank()) {
            return R.string.common_phoneNumberEmpty
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        // Either.catch turns a parse exception into Left; with default region "ZZ" the joined text
        // must carry its own country code.
        return Either.catch { phoneUtil.parse(prefix + phone, "ZZ") }
            .fold(
                ifRight = { number ->
                    if (phoneUtil.isValidNumber(number)) null else R.string.common_phoneNumberNonValid
                },
                ifLeft = { throwable ->
                    when ((throwable as NumberParseException).errorType) {
                        // A missing error type falls back to the generic message.
                        null -> R.string.common_phoneNumberNonValid
                        NumberParseException.ErrorType.INVALID_COUNTRY_CODE -> R.string.account_countryCodeNotValid
                        NumberParseException.ErrorType.NOT_A_NUMBER,
                        NumberParseException.ErrorType.TOO_SHORT_AFTER_IDD,
                        NumberParseException.ErrorType.TOO_SHORT_NSN,
                        NumberParseException.ErrorType.TOO_LONG -> R.string.common_phoneNumberNonValid
                    }
                },
            )
    }
}
