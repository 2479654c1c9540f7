/*
 * Converts EventSettingDto to and from JSON for Moshi. A String adapter and a Boolean adapter are
 * resolved once, at construction. fromJson gathers the matched keys into nullable locals and
 * checks that all three are present only after the object closes. toJson writes them in a fixed
 * order.
 */
package com.selvozo.data.settings.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EventSettingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventSettingDto>() {

    /**
     * The positions here are the indices that selectName returns, and they must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EventType",
        "TranslationKey",
        "Enabled"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "eventType"
    )

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so Moshi supplies its
     * primitive boolean adapter here.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "enabled"
    )

    /**
     * The capacity of 37 equals the length of the appended text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(EventSettingDto)")
    }

    override fun fromJson(reader: JsonReader): EventSettingDto {
        var eventType: String? = null
        var translationKey: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Util.unexpectedNull builds the error for an explicit null value
            when (reader.selectName(options)) {
                0 -> eventType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventType", "EventType", reader)
                1 -> translationKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translationKey", "TranslationKey", reader)
                // Each match overwrites its local, so for a repeated key the last value wins.
                2 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "Enabled", reader)
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing key fails here instead of taking a default, so
        // {"EventType":"x","TranslationKey":"k"} throws on Enabled rather than reading as false.
        reader.endObject()
        // Util.missingProperty builds the error for a missing property
        return EventSettingDto(
            eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader),
            translationKey = translationKey ?: throw Util.missingProperty(
                "translationKey",
                "TranslationKey",
                reader
            ),
            enabled = enabled ?: throw Util.missingProperty("enabled", "Enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventSettingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes EventType, TranslationKey and Enabled in that fixed order, reusing the shared
        // String adapter for the first two.
        writer.beginObject()
        writer.name("EventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("TranslationKey")
        stringAdapter.toJson(writer, value_.translationKey)
        writer.name("Enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
