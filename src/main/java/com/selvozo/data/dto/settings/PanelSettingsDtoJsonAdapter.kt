/*
 * Converts PanelSettingsDto to and from a JSON object with the keys panelId, validationCode,
 * displayName and brameNia. fromJson stores each key's value in a nullable local and skips unknown
 * keys. It builds the DTO only after endObject, throwing if any key is absent or null. toJson
 * writes the four keys in a fixed order under their JSON names, so smsCode leaves as
 * "validationCode" and reading that output back gives an equal DTO.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PanelSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PanelSettingsDto>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("panelId", "validationCode", "displayName", "brameNia")

    /**
     * One String adapter serves all three string properties, although it is looked up under the
     * name panelId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "panelId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "brameNia")

    override fun fromJson(reader: JsonReader): PanelSettingsDto {
        var panelId: String? = null
        var smsCode: String? = null
        var displayName: String? = null
        var brameNia: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
                        "panelId", reader)
                // Example:
                // {"panelId":"p1","validationCode":"42","displayName":"Hall","brameNia":true}
                // yields smsCode = "42"; a key spelled "smsCode" would not match, would be
                // skipped, and would then fail as missing.
                1 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode",
                        "validationCode", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "displayName", reader)
                3 -> brameNia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brameNia",
                        "brameNia", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PanelSettingsDto(
                panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
                smsCode = smsCode ?: throw Util.missingProperty("smsCode", "validationCode",
                        reader),
                displayName = displayName ?: throw Util.missingProperty("displayName",
                        "displayName", reader),
                brameNia = brameNia ?: throw Util.missingProperty("brameNia", "brameNia", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PanelSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("brameNia")
        booleanAdapter.toJson(writer, value.brameNia)
        writer.endObject()
    }

    /**
     * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "PanelSettingsDto" + 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PanelSettingsDto").append(')')
    }
}
