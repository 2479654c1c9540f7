/*
 * Reads and writes DeleteAccountRequestDto as a JSON object with one lowercase validationCode key
 * that maps to smsCode. Reading skips every other key. It fails if validationCode is null or never
 * appears.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAccountRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteAccountRequestDto>() {
    /**
     * Key matching is case-sensitive, so a capitalized ValidationCode is skipped as unknown and
     * the read then fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validationCode")

    private val smsCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "smsCode")

    override fun fromJson(reader: JsonReader): DeleteAccountRequestDto {
        var string1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here, while an absent key fails only after endObject.
                0 -> string1 = smsCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "smsCode",
                    "validationCode",
                    reader
                )
            }
        }
        reader.endObject()
        return DeleteAccountRequestDto(
            smsCode = string1
                ?: throw Util.missingProperty("smsCode", "validationCode", reader),
        )
    }

    /**
     * Throws on a null value rather than writing JSON null, so wrap this adapter with nullSafe()
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: DeleteAccountRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validationCode")
        smsCodeAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length of the appended text.
        val sb: StringBuilder = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(DeleteAccountRequestDto)")
        return sb.toString()
    }
}
