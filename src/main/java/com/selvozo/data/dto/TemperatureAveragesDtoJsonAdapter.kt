/*
 * Converts TemperatureAveragesDto to and from a JSON object whose only known key is Averages. The
 * array goes to a list adapter for TemperatureAverageDto, so each element passes through that
 * element type's adapter. Other keys are skipped on read.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class TemperatureAveragesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TemperatureAveragesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Averages")

    private val averagesAdapter: JsonAdapter<List<TemperatureAverageDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TemperatureAverageDto::class.java), emptySet(), "averages")

    override fun fromJson(reader: JsonReader): TemperatureAveragesDto {
        var averages: List<TemperatureAverageDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> averages = averagesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required here: an absent Averages key or a JSON null yields a DTO whose
        // averages is null.
        return TemperatureAveragesDto(
                averages = averages
        )
    }

    override fun toJson(writer: JsonWriter, value: TemperatureAveragesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Averages")
        // A null list is passed straight to the list adapter. If a JSON null is written, the
        // writer's serializeNulls setting decides whether the key is kept.
        averagesAdapter.toJson(writer, value.averages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TemperatureAveragesDto)"
}
