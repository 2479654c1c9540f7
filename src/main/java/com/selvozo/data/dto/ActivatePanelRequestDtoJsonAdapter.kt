/*
 * Converts ActivatePanelRequestDto to and from a JSON object with one required panelId string.
 * fromJson reads keys in any order and builds the DTO once the object closes. toJson writes the
 * field back under the same key.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivatePanelRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivatePanelRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("panelId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): ActivatePanelRequestDto {
        var panelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for panelId throws rather than being stored, and a repeated key
                // keeps its last value.
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivatePanelRequestDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ActivatePanelRequestDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)

        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ActivatePanelRequestDto").append(')')
    }
}
