/*
 * Maps PropertyHumidityAverageDto to and from a JSON object with one AverageHumidity number.
 * Because the value is nullable, no key is required, and unknown keys are skipped.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyHumidityAverageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyHumidityAverageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AverageHumidity")

    private val humidityAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "humidity")

    override fun fromJson(reader: JsonReader): PropertyHumidityAverageDto {
        reader.beginObject()
        var humidity: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and a missing key leave humidity null, so callers cannot tell
                // the two apart.
                0 -> humidity = humidityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with humidity still null and returns a DTO holding
        // null instead of failing.
        return PropertyHumidityAverageDto(humidity = humidity)
    }

    override fun toJson(writer: JsonWriter, value_: PropertyHumidityAverageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AverageHumidity")
        humidityAdapter.toJson(writer, value_.humidity)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(PropertyHumidityAverageDto)") }
}
