/*
 * Holds a country name, or a region code before localizing, and its calling-code prefix.
 */
package app.ui.support

data class CountryPhone(val countryName: String, val prefix: String) {
}
