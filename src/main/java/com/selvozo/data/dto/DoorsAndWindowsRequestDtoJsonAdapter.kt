/*
 * Converts DoorsAndWindowsRequestDto to and from a JSON object with one key, mapping the property
 * panelId to the key PanelId through a single String adapter. fromJson ignores other keys and
 * fails if PanelId is absent or null. toJson writes only PanelId.
 */
package com.selvozo.data.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class DoorsAndWindowsRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DoorsAndWindowsRequestDto>() {

    /**
     * Matching is exact, so a key spelled panelId in lowercase falls to the -1 branch and ends in
     * missingProperty.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("PanelId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "panelId"
        )

    override fun fromJson(reader: JsonReader): DoorsAndWindowsRequestDto {
        var panelId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    panelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("panelId", "PanelId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DoorsAndWindowsRequestDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DoorsAndWindowsRequestDto?) {
        // A null request throws here, so this method never writes JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoorsAndWindowsRequestDto)"
}
