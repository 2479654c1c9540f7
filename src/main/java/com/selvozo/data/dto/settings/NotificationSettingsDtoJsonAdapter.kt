/*
 * Reads and writes NotificationSettingsDto as a JSON object with the single string key "panelId".
 * fromJson walks the keys once and keeps the last panelId it sees. It skips any other key and
 * builds the DTO only after the closing brace, so a missing key or an explicit null throws instead
 * of producing a partial object. toJson writes the same key back, so its output reads in again
 * unchanged.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("panelId")

    private val panelIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "panelId")

    override fun fromJson(reader: JsonReader): NotificationSettingsDto {
        var panelId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = panelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
                        "panelId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSettingsDto(
                panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelId")
        panelIdAdapter.toJson(writer, value.panelId)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for "NotificationSettingsDto" and
     * 1 for ')', so the builder never has to grow.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationSettingsDto").append(')')
    }
}
