/*
 * Handles a phone prefix change by validating it against the stored query through
 * CountryPhoneUtils. It writes the result into shared state and then tells the listener whether a
 * non-null result was found.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import permanent.detail.ui.AppAccessPhoneHandler
import app.ui.support.CountryPhoneUtils
import kotlin.Unit

class PrefixMatchHandler(
    private val query: String,
    private val matchListener: AppAccessPhoneHandler,
    private val matchResult: MutableState<Int?>
) : Function1<String, Unit> {

    override fun invoke(prefix: String): Unit {
        val input = prefix

        val currentQuery = query
        val cnt = CountryPhoneUtils.validatePhoneNumber(input, currentQuery)

        matchResult.value = cnt

        // The flag is read back from state only after the write, so the listener always gets the
        // fresh result.
        val hasResult = matchResult.value != null
        matchListener.onPrefixChanged(input, currentQuery, hasResult)
    }
}
