/*
 * Reads and writes PropertyTemperatureAverageDto as a JSON object keyed AverageTemperature. It
 * follows the same pattern as the humidity adapter: one optional, nullable number, with unknown
 * keys skipped.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyTemperatureAverageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyTemperatureAverageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AverageTemperature")

    private val temperatureAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "temperature")

    override fun fromJson(reader: JsonReader): PropertyTemperatureAverageDto {
        reader.beginObject()
        var temperature: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The boxed Double adapter turns a JSON null into null here. A later duplicate key
                // overwrites an earlier one.
                0 -> temperature = temperatureAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyTemperatureAverageDto(temperature = temperature)
    }

    override fun toJson(writer: JsonWriter, value_: PropertyTemperatureAverageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AverageTemperature")
        // The field is written even when null. With serializeNulls off the writer drops the key;
        // otherwise it writes AverageTemperature: null.
        temperatureAdapter.toJson(writer, value_.temperature)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(PropertyTemperatureAverageDto)") }
}
