/*
 * Converts TemperatureOrderingDto to and from a JSON object whose keys are the property names
 * orderType, savedRooms and savedFloors. fromJson reads the keys in any order, skips unknown ones
 * and builds the DTO after endObject. toJson emits the three keys in declaration order. orderType
 * is the only required field, and both saved lists may be absent or null.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.selvozo.models.OrderType

@Suppress("DEPRECATION")
class TemperatureOrderingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TemperatureOrderingDto>() {
    /**
     * Each name's position is the branch number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderType", "savedRooms",
            "savedFloors")

    private val orderTypeAdapter: JsonAdapter<OrderType> =
            moshi.adapter(OrderType::class.java, emptySet(), "orderType")

    private val savedRoomsAdapter: JsonAdapter<List<RoomTemperatures>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RoomTemperatures::class.java), emptySet(), "savedRooms")

    private val savedFloorsAdapter: JsonAdapter<List<FloorTemperatures>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FloorTemperatures::class.java), emptySet(), "savedFloors")

    override fun fromJson(reader: JsonReader): TemperatureOrderingDto {
        var orderType: OrderType? = null
        var savedRooms: List<RoomTemperatures>? = null
        var savedFloors: List<FloorTemperatures>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null orderType fails at once with unexpectedNull. This differs
                // from the missingProperty error raised after the loop when the key never appears.
                0 -> orderType = orderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType", "orderType", reader)
                // The list adapters are typed non-null, but their results land in nullable locals,
                // so a JSON null or an absent key leaves the list null.
                1 -> savedRooms = savedRoomsAdapter.fromJson(reader)
                2 -> savedFloors = savedFloorsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object, including any trailing unknown keys, is consumed before orderType is
        // checked.
        reader.endObject()
        return TemperatureOrderingDto(
                orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
                savedRooms = savedRooms,
                savedFloors = savedFloors
        )
    }

    override fun toJson(writer: JsonWriter, value: TemperatureOrderingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value.orderType)
        writer.name("savedRooms")
        savedRoomsAdapter.toJson(writer, value.savedRooms)
        writer.name("savedFloors")
        savedFloorsAdapter.toJson(writer, value.savedFloors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TemperatureOrderingDto)"
}
