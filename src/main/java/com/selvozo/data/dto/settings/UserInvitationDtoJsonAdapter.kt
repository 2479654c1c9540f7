/*
 * Converts UserInvitationDto to and from a two-key JSON object with the keys PanelId and
 * AppUserId, both strings handled by one String adapter. fromJson keeps the last value seen for
 * each key and ignores other keys. After endObject it throws if either key was missing or null.
 * toJson writes PanelId, then AppUserId.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInvitationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInvitationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PanelId", "AppUserId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): UserInvitationDto {
        var panelId: String? = null
        var appUserId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
                        "PanelId", reader)
                // Example: {"AppUserId":"u7","PanelId":"p1","extra":0} reads AppUserId at index 1
                // and PanelId at index 0, because key order in the input does not matter, and
                // skips extra.
                1 -> appUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUserId",
                        "AppUserId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInvitationDto(
                panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                appUserId = appUserId ?: throw Util.missingProperty("appUserId", "AppUserId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInvitationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("AppUserId")
        stringAdapter.toJson(writer, value.appUserId)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "UserInvitationDto" and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserInvitationDto").append(')')
    }
}
