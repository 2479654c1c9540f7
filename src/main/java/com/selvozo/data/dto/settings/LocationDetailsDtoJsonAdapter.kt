/*
 * Reads and writes LocationDetailsDto as a JSON object with three required string keys, using one
 * shared String adapter. toJson always writes panelId, validationCode and directions in that
 * order. fromJson fills locals in whatever order the keys arrive, skips unknown keys, and builds
 * the DTO only after the object is closed.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocationDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDetailsDto>() {
    /**
     * The positions 0, 1 and 2 of these keys must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("panelId", "validationCode", "directions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: LocationDetailsDto?) {
        // Writing a null DTO throws, so a nullable value needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("directions")
        stringAdapter.toJson(writer, value.directions)
        writer.endObject()
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): LocationDetailsDto {
        var _reader = reader
        var panelId: String? = null
        var smsCode: String? = null
        var directions: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "panelId",
                    "panelId",
                    _reader
                )
                // The JSON key validationCode fills the smsCode property, and a JSON null here
                // throws.
                1 -> smsCode = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "smsCode",
                    "validationCode",
                    _reader
                )
                2 -> directions = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "directions",
                    "directions",
                    _reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value is skipped too, so that the reader moves past the whole unknown
                    // entry.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Each required key that is still null after the loop throws missingProperty. An object
        // that has only panelId and validationCode fails on directions.
        return LocationDetailsDto(
            panelId = panelId ?: throw missingProperty(
                "panelId",
                "panelId",
                _reader
            ),
            smsCode = smsCode ?: throw missingProperty(
                "smsCode",
                "validationCode",
                _reader
            ),
            directions = directions ?: throw missingProperty(
                "directions",
                "directions",
                _reader
            )
        )
    }

    /**
     * The capacity of 40 equals the prefix of 21 characters, plus 18 for LocationDetailsDto, plus
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocationDetailsDto").append(')')
    }
}
