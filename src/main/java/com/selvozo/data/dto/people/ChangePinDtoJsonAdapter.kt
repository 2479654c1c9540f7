/*
 * Reads and writes ChangePinDto as a JSON object with ValidationCode and PanelPinCode keys.
 * Reading requires both keys with non-null strings. A JSON null fails at its key, and an absent
 * key fails once the object closes. Unknown keys are skipped. Writing emits both keys in that
 * order through one String adapter.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePinDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePinDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ValidationCode", "PanelPinCode")

    /**
     * Serves both properties, and the name passed only labels lookup errors.
     */
    private val validationCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "validationCode")

    override fun fromJson(reader: JsonReader): ChangePinDto {
        var string1: String? = null
        var string2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns either -1 or an index into options, so branches 0 and 1 cover
            // every matched key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> string1 = validationCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validationCode",
                    "ValidationCode",
                    reader
                )

                1 -> string2 = validationCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "panelPinCode",
                    "PanelPinCode",
                    reader
                )
            }
        }
        reader.endObject()
        return ChangePinDto(
            validationCode = string1
                ?: throw Util.missingProperty("validationCode", "ValidationCode", reader),
            panelPinCode = string2
                ?: throw Util.missingProperty("panelPinCode", "PanelPinCode", reader),
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, so wrap this adapter with nullSafe()
     * for that. A null property inside a value is still handed to the adapter.
     */
    override fun toJson(writer: JsonWriter, value: ChangePinDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ValidationCode")
        validationCodeAdapter.toJson(writer, value.validationCode)
        writer.name("PanelPinCode")
        validationCodeAdapter.toJson(writer, value.panelPinCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the appended text.
        val sb: StringBuilder = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(ChangePinDto)")
        return sb.toString()
    }
}
