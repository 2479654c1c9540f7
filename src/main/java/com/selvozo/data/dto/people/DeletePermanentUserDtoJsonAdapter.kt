/*
 * Reads and writes DeletePermanentUserDto as a JSON object with one capitalized ValidationCode
 * key. Unknown keys are skipped. A null value fails at its key through unexpectedNull, and an
 * object without the key fails after endObject through missingProperty.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePermanentUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeletePermanentUserDto>() {
    /**
     * Matching is case-sensitive, so a lowercase validationCode, as DeleteAccountRequestDto uses,
     * is skipped here and the read fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ValidationCode")

    private val validationCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "validationCode")

    override fun fromJson(reader: JsonReader): DeletePermanentUserDto {
        var string1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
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
            }
        }
        reader.endObject()
        return DeletePermanentUserDto(
            validationCode = string1
                ?: throw Util.missingProperty("validationCode", "ValidationCode", reader),
        )
    }

    /**
     * Throws on a null value rather than writing JSON null, so wrap this adapter with nullSafe()
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: DeletePermanentUserDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ValidationCode")
        validationCodeAdapter.toJson(writer, value.validationCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the appended text.
        val sb: StringBuilder = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(DeletePermanentUserDto)")
        return sb.toString()
    }
}
