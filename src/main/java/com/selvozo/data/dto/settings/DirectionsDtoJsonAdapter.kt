/*
 * Converts DirectionsDto to and from a JSON object with the keys panelId and validationCode, the
 * latter holding smsCode. fromJson ignores other keys, reads the two in either order and then
 * requires both; toJson writes them in a fixed order.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DirectionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DirectionsDto>() {
    /**
     * Names match exactly, so a capitalised PanelId key is treated as unknown and skipped, which
     * leaves panelId missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("panelId", "validationCode")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): DirectionsDto {
        reader.beginObject()
        var panelId: String? = null
        var smsCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // One String adapter serves both required fields; an explicit null throws at once,
                // and the error gives the JSON name.
                0 -> panelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("panelId", "panelId", reader)
                1 -> smsCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smsCode", "validationCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with only panelId, the loop ends with smsCode null and this throws
        // missingProperty naming validationCode.
        return DirectionsDto(
                panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
                smsCode ?: throw Util.missingProperty("smsCode", "validationCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DirectionsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value_.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DirectionsDto)"
}
