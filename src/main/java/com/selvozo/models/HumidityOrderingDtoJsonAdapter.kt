/*
 * Converts HumidityOrderingDto to and from JSON with Moshi, using field adapters fetched once from
 * the Moshi instance at construction. Reading collects fields into locals in any key order, skips
 * unknown keys, then builds the object. Writing always emits all three keys in a fixed order.
 */
package com.selvozo.models

import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HumidityOrderingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HumidityOrderingDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orderType", "savedRooms", "savedFloors")

    private val orderTypeAdapter: JsonAdapter<OrderType> =
        moshi.adapter(OrderType::class.java, emptySet(), "orderType")

    /**
     * Built from a parameterized List type so each element goes through the PlaceHumidityDTO
     * adapter.
     */
    private val nullableListOfPlaceHumidityDTOAdapter:
        JsonAdapter<List<PlaceHumidityDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    PlaceHumidityDTO::class.java
                ),
                emptySet(), "savedRooms"
            )

    private val nullableListOfSectionHumidityDTOAdapter:
        JsonAdapter<List<SectionHumidityDTO>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    SectionHumidityDTO::class.java
                ),
                emptySet(), "savedFloors"
            )

    override fun toString(): String = "GeneratedJsonAdapter(HumidityOrderingDto)"

    override fun fromJson(reader: JsonReader): HumidityOrderingDto {
        var orderType: OrderType? = null
        var savedRooms: List<PlaceHumidityDTO>? = null
        var savedFloors: List<SectionHumidityDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1, and its name and value are skipped, so
            // {"orderType":…,"extra":1} still parses.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for orderType throws at once, while the list fields
                    // keep whatever their adapters return.
                    orderType = orderTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderType", "orderType", reader)
                }
                1 -> savedRooms = nullableListOfPlaceHumidityDTOAdapter.fromJson(reader)
                2 -> savedFloors =
                    nullableListOfSectionHumidityDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // orderType still null here means the key never appeared, which throws a missing-property
        // error; absent lists stay null.
        return HumidityOrderingDto(
            orderType = orderType
                ?: throw Util.missingProperty("orderType", "orderType", reader),
            savedRooms = savedRooms,
            savedFloors = savedFloors
        )
    }

    override fun toJson(writer: JsonWriter, value_: HumidityOrderingDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null lists are handed to their adapters, and whether the key is then written as null or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("orderType")
        orderTypeAdapter.toJson(writer, value_.orderType)
        writer.name("savedRooms")
        nullableListOfPlaceHumidityDTOAdapter.toJson(writer, value_.savedRooms)
        writer.name("savedFloors")
        nullableListOfSectionHumidityDTOAdapter.toJson(writer, value_.savedFloors)
        writer.endObject()
    }
}
