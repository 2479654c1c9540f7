/*
 * Reads and writes SetArcDalsaTroDto using the capitalized JSON keys PanelId, ValidationCode and
 * Consent. Strings go through one shared String adapter and the consent flag goes through a
 * Boolean adapter. fromJson fills nullable locals as keys arrive and skips unknown keys. After
 * endObject it requires all three values, so an absent key or an explicit null fails instead of
 * yielding a default. toJson emits the same three keys in the same order.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SetArcDalsaTroDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetArcDalsaTroDto>() {
    /**
     * Matching is exact, so a lowercase "panelId" in a payload does not hit index 0; it is skipped
     * as unknown, and fromJson then throws missingProperty for PanelId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("PanelId", "ValidationCode", "Consent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "panelId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "consent")

    override fun fromJson(reader: JsonReader): SetArcDalsaTroDto {
        var panelId: String? = null
        var smsCode: String? = null
        var consent: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
                        "PanelId", reader)
                1 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode",
                        "ValidationCode", reader)
                // Example: {"PanelId":"p","ValidationCode":"1","Consent":null} fails while reading
                // Consent rather than treating null as false.
                2 -> consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
                        "Consent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis check runs in argument order, so when several keys are missing, the error
        // reports the first one: PanelId, then ValidationCode, then Consent.
        return SetArcDalsaTroDto(
                panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                smsCode = smsCode ?: throw Util.missingProperty("smsCode", "ValidationCode",
                        reader),
                consent = consent ?: throw Util.missingProperty("consent", "Consent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetArcDalsaTroDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("ValidationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("Consent")
        booleanAdapter.toJson(writer, value.consent)
        writer.endObject()
    }

    /**
     * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "SetArcDalsaTroDto" + 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SetArcDalsaTroDto").append(')')
    }
}
