/*
 * Shows a search field above a selectable country list and calls onSelected.onCountrySelected with
 * the tapped country. The search text is remembered state, so each keystroke recomposes and
 * rebuilds both lists from CountryPhoneUtils.countries(). Pinned countries, chosen by countryName
 * in pinnedCountries, are sorted with CountryNameComparator. All other countries are sorted with
 * CountryNameOrderComparator, and the pinned ones are placed first before filtering.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alarm.compose.ArmStateDispatcher
import app.theme2.AppTheme
import app.ui.country.CountryListHeader
import app.ui.support.CountryNameComparator
import app.ui.support.CountryNameMap
import app.ui.support.CountryNameOrderComparator
import app.ui.support.CountryPhoneUtils

/**
 * Searchable country list: pinned countries first, then all other countries.
 * Filters countries by name prefix (case-insensitive) or phone prefix.
 */
class SearchListContent(
    private val onSelected: ArmStateDispatcher,
) : @Composable (AppTheme) -> Unit {

    @Composable
    override fun invoke(scope: AppTheme) {
        Column {
            // Starts empty; startsWith with an empty prefix is true, so every country is listed
            // until the user types.
            var searchText by remember { mutableStateOf("") }
            // The "other" string resource is used as the field's placeholder.
            val unknownCountryTag = scope.string(R.string.other)
            TextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                placeholder = unknownCountryTag,
            )

            // Pinning is checked on the name before localized is applied, while sorting and
            // searching use the localized entry.
            val euList = CountryPhoneUtils.countries()
                .filter { CountryPhoneUtils.pinnedCountries.contains(it.countryName) }
                .map { CountryPhoneUtils.localized(it) }
                .sortedWith(CountryNameComparator())
            val otherList = CountryPhoneUtils.countries()
                .filter { !CountryPhoneUtils.pinnedCountries.contains(it.countryName) }
                .map { CountryPhoneUtils.localized(it) }
                .sortedWith(CountryNameOrderComparator())

            // The name match ignores case but the prefix match does not, and neither is trimmed.
            // For example, "ge" and "GE" match the same names, while typed digits are compared
            // with the prefix exactly as stored.
            val items = (euList + otherList)
                .filter { country: CountryNameMap ->
                    country.countryName.startsWith(searchText, ignoreCase = true) ||
                            country.prefix.startsWith(searchText)
                }
                .map { country ->
                    val onClick = remember(onSelected, country) { { onSelected.onCountrySelected(country) } }
                    ListRow.Item(
                        title = country.countryName,
                        icon = null,
                        onClick = onClick,
                        trailing = CountryItemContent(country, scope),
                    )
                }

            // The header gets euList before the search filter, so it does not shrink while the
            // user types.
            SelectionList(
                Cf.a_2.b(items),
                Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                CountryListHeader(scope, euList),
                null,
            )
        }
    }
}
