package com.selvozo.data.settings.model

import Sd.m_2
import Sd.o_2
import Td.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ChannelSettingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelSettingDto>() {

    /**
     * Order matters: selectName returns the index in this list, which the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Channel",
        "TranslationKey",
        "Events"
    )

    /**
     * Shared by Channel and TranslationKey.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "channel"
    )

    // Parameterized List<EventSettingDto> type
    private val listOfEventSettingDtoAdapter = moshi.adapter<List<EventSettingDto>>(
        o_2.d(List::class.java, EventSettingDto::class.java),
        emptySet(),
        "events",
    )

    /**
     * Capacity 39 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ChannelSettingDto)")
    }

    /**
     * All three properties must be present and non-null. Unknown keys are skipped, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ChannelSettingDto {
        var channel: String? = null
        var translationKey: String? = null
        var events: List<EventSettingDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // b_2.l builds the error for an explicit null value
            when (reader.selectName(options)) {
                0 -> channel = stringAdapter.fromJson(reader)
                    ?: throw b_2.l("channel", "Channel", reader)
                1 -> translationKey = stringAdapter.fromJson(reader)
                    ?: throw b_2.l("translationKey", "TranslationKey", reader)
                2 -> events = listOfEventSettingDtoAdapter.fromJson(reader)
                    ?: throw b_2.l("events", "Events", reader)
                -1 -> {
                    // Both the name and the value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // b_2.g builds the error for a missing property
        return ChannelSettingDto(
            channel = channel ?: throw b_2.g("channel", "Channel", reader),
            translationKey = translationKey ?: throw b_2.g(
                "translationKey",
                "TranslationKey",
                reader
            ),
            events = events ?: throw b_2.g("events", "Events", reader),
        )
    }

    /**
     * A null value fails here instead of writing JSON null. Keys are written in the same order as
     * options.
     */
    override fun toJson(writer: m_2, value_: ChannelSettingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.x("Channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.x("TranslationKey")
        stringAdapter.toJson(writer, value_.translationKey)
        writer.x("Events")
        listOfEventSettingDtoAdapter.toJson(writer, value_.events)
        writer.t()
    }
}
