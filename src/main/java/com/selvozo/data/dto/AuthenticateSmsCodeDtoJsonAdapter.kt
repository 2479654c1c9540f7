/*
 * Converts AuthenticateSmsCodeDto to JSON and back, translating the Kotlin property smsCode to the
 * wire key validationCode. Only validationCode is recognized when reading, and any other key is
 * skipped. The key must be present and non-null.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticateSmsCodeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticateSmsCodeDto>() {
    /**
     * Matching uses the JSON name, not the Kotlin name, so a key spelled smsCode in the input is
     * skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validationCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "smsCode")

    override fun fromJson(reader: JsonReader): AuthenticateSmsCodeDto {
        var smsCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both sides, smsCode as the property and validationCode as the
                // key.
                0 -> smsCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode", "validationCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AuthenticateSmsCodeDto(
            smsCode = smsCode ?: throw Util.missingProperty("smsCode", "validationCode", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthenticateSmsCodeDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writing uses validationCode as well, so the output parses back through fromJson
        // unchanged.
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters plus 22 for the class name plus 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AuthenticateSmsCodeDto").append(')')
    }
}
