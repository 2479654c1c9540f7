/*
 * Loads a humidity ordering that was saved as JSON in shared preferences, and offers a helper that
 * counts places across sections.
 */
package humidity

import sector.api.HumidityService
import com.selvozo.models.HumidityOrderingDto
import com.selvozo.models.lanredex.SectionHumidityDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import json.JsonAdapters
import preferences.LiveAppPreferences

/** Reads the humidity sensor order saved in user preferences. */
class HumidityOrderStore(
    val storage: HumidityService,
    val userPreferences: LiveAppPreferences,
) {
    // the serialiser for the stored humidity order
    val orderAdapter: JsonAdapter<HumidityOrderingDto> =
        Moshi.Builder().add(JsonAdapters()).build().adapter(HumidityOrderingDto::class.java)

    /**
     * Returns null when nothing is stored under HUMIDITY_ORDER_DATA; otherwise Moshi parses the
     * text, and fromJson may itself return null or throw on malformed JSON.
     */
    fun loadOrder(): HumidityOrderingDto? =
        userPreferences.sharedPreferences().getString("HUMIDITY_ORDER_DATA", null)?.let {
            orderAdapter.fromJson(it)
        }

    companion object {

        /**
         * Sums the places of every section, e.g. sections with 2 and 3 places give 5; an empty
         * list gives 0.
         */
        fun countPlaces(order: List<SectionHumidityDTO>): Int = order.fold(0) { acc, section ->
            acc + section.places.size
        }
    }
}
