/*
 * Maps PanelIDWrapper to and from a JSON object holding one PanelId string, and skips any other
 * keys on read.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PanelIDWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PanelIDWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PanelId")

    private val panelIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): PanelIDWrapper {
        reader.beginObject()
        var panelId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Matching uses the exact name PanelId, so a key spelled panelId goes to the skip
                // branch and ends as a missing-property error.
                0 -> panelId = panelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "PanelId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null already fails at the read above. This check covers the case where the
        // key never appears.
        return PanelIDWrapper(
            panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PanelIDWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        panelIdAdapter.toJson(writer, value_.panelId)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the length of the appended text: 20 for GeneratedJsonAdapter plus 16
     * for (PanelIDWrapper).
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(PanelIDWrapper)") }
}
