/*
 * Maps ActivateVideoDto to a one-key JSON object and back. Parsing accepts keys in any order and
 * skips unknown ones. It fails if panelId is null or absent, and writing always emits panelId.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivateVideoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivateVideoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("panelId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): ActivateVideoDto {
        var panelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, here 0 for panelId, or -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without a panelId key throws a missing-property error that names it.
        return ActivateVideoDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ActivateVideoDto?,
    ) {
        // Null values are rejected here, so callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)

        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters plus 16 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ActivateVideoDto").append(')')
    }
}
