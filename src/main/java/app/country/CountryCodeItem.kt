package app.country

import app.phone.PhoneNumberHelper.Region

/**
 * One row of the country code picker: the region (its ISO code and calling code) and the country's name in
 * the app's language, which the row shows as "<name> +<code>" and the search matches.
 */
class CountryCodeItem(
    @JvmField val region: Region,
    @JvmField val countryDisplayName: String,
)
