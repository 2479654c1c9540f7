/*
 * Stores a temperature ordering as JSON in shared preferences and offers helpers for counting
 * places and naming rooms. A Moshi adapter that includes JsonAdapters converts the DTO. Saving
 * writes the result under TEMPERATURE_ORDER_DATA, and loading reads that key back.
 */
package lanredex.temperature

import app.lanredex.PlaceKeyLabels
import com.selvozo.data.dto.TemperatureOrderingDto
import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import json.JsonAdapters
import preferences.LiveAppPreferences
import app.resources.ResourceProvider

class TemperatureOrderingRepository(
    private val preferences: LiveAppPreferences
) {
    private val adapter: JsonAdapter<TemperatureOrderingDto> = Moshi.Builder()
        .add(JsonAdapters())
        .build()
        .adapter(TemperatureOrderingDto::class.java)

    fun loadTemperatureOrdering(): TemperatureOrderingDto? {
        val jsonContent = preferences.sharedPreferences().getString("TEMPERATURE_ORDER_DATA", null)
        // Returns null when nothing is stored yet; malformed JSON makes the Moshi adapter throw.
        return jsonContent?.let(adapter::fromJson)
    }

    /** Stores [dto] under TEMPERATURE_ORDER_DATA, where [loadTemperatureOrdering] reads it. */
    fun saveTemperatureOrdering(dto: TemperatureOrderingDto) {
        // apply() updates the in-memory preferences at once, writes to disk in the background and
        // reports no success or failure.
        preferences.sharedPreferences().edit().putString("TEMPERATURE_ORDER_DATA", adapter.toJson(dto)).apply()
    }

    companion object {
        /**
         * Totals places across all floors: floors with 3 and 2 places give 5, and an empty list
         * gives 0.
         */
        fun countPlaces(rooms: List<FloorTemperatures>) = rooms.fold(0) { sum, floor -> sum + floor.places.size }

        fun formatRoomName(roomData: RoomTemperatures, resourceProvider: ResourceProvider): String {
            val roomLabel = resourceProvider.getString(PlaceKeyLabels.getPlaceKeyLabelRes(roomData.key))
            // Index 0 yields the bare label, and any other index is appended, so label "Bedroom"
            // with index 2 gives "Bedroom 2".
            return if (roomData.index != 0) "$roomLabel ${roomData.index}" else roomLabel
        }
    }
}
