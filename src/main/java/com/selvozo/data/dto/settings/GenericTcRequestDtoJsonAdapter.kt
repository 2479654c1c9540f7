/*
 * Converts GenericTcRequestDto to and from a JSON object keyed PanelId and ValidationCode, with
 * smsCode carried as ValidationCode. fromJson accepts the keys in either order, skips others and
 * requires both to be non-null; toJson writes PanelId and then ValidationCode.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GenericTcRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GenericTcRequestDto>() {
    /**
     * Capitalised to match the DTO's annotations; a lowercase panelId or validationCode key falls
     * through to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PanelId", "ValidationCode")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): GenericTcRequestDto {
        reader.beginObject()
        var panelId: String? = null
        var smsCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for a present key throws unexpectedNull immediately rather than
                // waiting for the missing-property check.
                0 -> panelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("panelId", "PanelId", reader)

                1 -> smsCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smsCode", "ValidationCode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reached after the closing brace; for an object with just ValidationCode, the first
        // check throws missingProperty for PanelId.
        return GenericTcRequestDto(
                panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                smsCode ?: throw Util.missingProperty("smsCode", "ValidationCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenericTcRequestDto?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("ValidationCode")
        stringAdapter.toJson(writer, value_.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenericTcRequestDto)"
}
