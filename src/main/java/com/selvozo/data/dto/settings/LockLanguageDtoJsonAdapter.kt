/*
 * Serializes LockLanguageDto as a JSON object with the required string keys panelId,
 * validationCode and language. The options table and one String adapter are created with the
 * instance and reused on every call. Reading loops over the keys, maps each known one to a local,
 * drops unknown ones, and throws if any key is null or absent.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LockLanguageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LockLanguageDto>() {
    /**
     * selectName returns an index into this list, so index 2 means language.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("panelId", "validationCode", "language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: LockLanguageDto?) {
        // This adapter does not accept a null DTO; wrap it with nullSafe() to allow one.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): LockLanguageDto {
        var _reader = reader
        var panelId: String? = null
        var smsCode: String? = null
        var language: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "panelId",
                    "panelId",
                    _reader
                )
                // The validationCode key is stored as smsCode, and a null value is rejected
                // immediately.
                1 -> smsCode = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "smsCode",
                    "validationCode",
                    _reader
                )
                2 -> language = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "language",
                    "language",
                    _reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value is skipped along with the name so that the next read starts at a
                    // key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Missing keys are detected here, in property order. For example,
        // {"panelId":"p","language":"en"} throws for smsCode under the key validationCode.
        return LockLanguageDto(
            panelId = panelId ?: throw missingProperty(
                "panelId",
                "panelId",
                _reader
            ),
            smsCode = smsCode ?: throw missingProperty(
                "smsCode",
                "validationCode",
                _reader
            ),
            language = language ?: throw missingProperty(
                "language",
                "language",
                _reader
            )
        )
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for LockLanguageDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LockLanguageDto").append(')')
    }
}
