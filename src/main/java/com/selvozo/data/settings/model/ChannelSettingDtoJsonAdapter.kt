/*
 * Converts ChannelSettingDto to and from JSON for Moshi. Both sub-adapters are resolved once, at
 * construction. fromJson matches keys through the options table into nullable locals and builds
 * the object only after the whole JSON object has been read. toJson writes the three keys in a
 * fixed order.
 */
package com.selvozo.data.settings.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ChannelSettingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelSettingDto>() {

    /**
     * The positions here are the indices that selectName returns, so the branches 0, 1 and 2 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Channel",
        "TranslationKey",
        "Events"
    )

    /**
     * This adapter serves both Channel and TranslationKey.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "channel"
    )

    // Parameterized List<EventSettingDto> type
    private val listOfEventSettingDtoAdapter = moshi.adapter<List<EventSettingDto>>(
        Types.newParameterizedType(List::class.java, EventSettingDto::class.java),
        emptySet(),
        "events",
    )

    /**
     * The capacity of 39 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ChannelSettingDto)")
    }

    override fun fromJson(reader: JsonReader): ChannelSettingDto {
        var channel: String? = null
        var translationKey: String? = null
        var events: List<EventSettingDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Util.unexpectedNull builds the error for an explicit null value
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> channel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel", "Channel", reader)
                1 -> translationKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translationKey", "TranslationKey", reader)
                2 -> events = listOfEventSettingDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "Events", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required properties are checked only after the object closes, so
        // {"Channel":"a","Events":[]} fails here on TranslationKey.
        reader.endObject()
        // Util.missingProperty builds the error for a missing property
        return ChannelSettingDto(
            channel = channel ?: throw Util.missingProperty("channel", "Channel", reader),
            translationKey = translationKey ?: throw Util.missingProperty(
                "translationKey",
                "TranslationKey",
                reader
            ),
            events = events ?: throw Util.missingProperty("events", "Events", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelSettingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order Channel, TranslationKey, Events, and the list is delegated
        // to the parameterized list adapter.
        writer.beginObject()
        writer.name("Channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("TranslationKey")
        stringAdapter.toJson(writer, value_.translationKey)
        writer.name("Events")
        listOfEventSettingDtoAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
