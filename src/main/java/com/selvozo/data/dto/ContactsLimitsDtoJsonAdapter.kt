/*
 * Reads and writes ContactsLimitsDto as a JSON object with the keys residents, neighbours and
 * emergency. Each value goes through one IntRange adapter taken from the Moshi instance. fromJson
 * stores each field in a nullable local while it walks the object and builds the DTO only after
 * endObject. Because of this, key order does not matter, and a repeated key overwrites the earlier
 * value. toJson writes the three keys in a fixed order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ContactsLimitsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactsLimitsDto>() {

    /**
     * selectName returns a name's position in this list, so the indices 0, 1 and 2 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("residents", "neighbours", "emergency")

    /**
     * One adapter serves all three fields because they share the IntRange type.
     */
    private val residentsAdapter: JsonAdapter<IntRange> =
        moshi.adapter(
            IntRange::class.java,
            emptySet(),
            "residents"
        )

    override fun fromJson(reader: JsonReader): ContactsLimitsDto {
        var residents: IntRange? = null
        var neighbours: IntRange? = null
        var emergency: IntRange? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key throws at once through unexpectedNull, so the local is
            // never left unset.
            when (reader.selectName(options)) {
                0 ->
                    residents = residentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("residents", "residents", reader)

                1 ->
                    neighbours = residentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("neighbours", "neighbours", reader)

                2 ->
                    emergency = residentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emergency", "emergency", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null, which throws here through
        // missingProperty; for example, an object holding only residents fails on neighbours.
        return ContactsLimitsDto(
            residents = residents ?: throw Util.missingProperty("residents", "residents", reader),
            neighbours = neighbours ?: throw Util.missingProperty("neighbours", "neighbours", reader),
            emergency = emergency ?: throw Util.missingProperty("emergency", "emergency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactsLimitsDto?) {
        // A null value is rejected here, so this method never writes JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("residents")
        residentsAdapter.toJson(writer, value.residents)
        writer.name("neighbours")
        residentsAdapter.toJson(writer, value.neighbours)
        writer.name("emergency")
        residentsAdapter.toJson(writer, value.emergency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactsLimitsDto)"
}
