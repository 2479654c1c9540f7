/*
 * Maps LockSettingsDto to and from JSON with two required string keys and four optional keys. It
 * uses separate non-null and nullable adapters so that only panelId and validationCode are
 * enforced. The writer always visits all six keys in a fixed order. The reader leaves absent
 * optional keys as null and checks only the two required ones at the end.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LockSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LockSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "panelId",
        "validationCode",
        "serial",
        "label",
        "soundLevel",
        "autoLock"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    /**
     * A nullable String adapter serves both serial and label, so a JSON null for either reads as
     * null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serial")

    /**
     * javaObjectType selects the boxed Integer type, whose standard Moshi adapter accepts JSON
     * null, unlike the primitive int used for required numbers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "soundLevel")

    /**
     * The boxed Boolean is chosen for the same reason, so autoLock can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoLock")

    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: LockSettingsDto?) {
        // A null DTO throws here, and nullSafe() must wrap the adapter if null is needed.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.validationCode)
        // The names of null optional fields are always written, but whether each one appears as
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.name("serial")
        nullableStringAdapter.toJson(writer, value.serial)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("soundLevel")
        nullableIntAdapter.toJson(writer, value.soundLevel)
        writer.name("autoLock")
        nullableBooleanAdapter.toJson(writer, value.autoLock)
        writer.endObject()
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): LockSettingsDto {
        var _reader = reader
        var panelId: String? = null
        var validationCode: String? = null
        var serial: String? = null
        var label: String? = null
        var soundLevel: Int? = null
        var autoLock: Boolean? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "panelId",
                    "panelId",
                    _reader
                )
                // Only this key and panelId reject an explicit JSON null.
                1 -> validationCode = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "validationCode",
                    "validationCode",
                    _reader
                )
                // An explicit null and a missing key give the same null result, so these fields
                // cannot tell "clear" from "not sent".
                2 -> serial = nullableStringAdapter.fromJson(_reader)
                3 -> label = nullableStringAdapter.fromJson(_reader)
                4 -> soundLevel = nullableIntAdapter.fromJson(_reader)
                5 -> autoLock = nullableBooleanAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Only panelId and validationCode can throw missingProperty. An object such as
        // {"panelId":"p","validationCode":"c"} yields a DTO with all four optional fields null.
        return LockSettingsDto(
            panelId = panelId ?: throw missingProperty(
                "panelId",
                "panelId",
                _reader
            ),
            validationCode = validationCode ?: throw missingProperty(
                "validationCode",
                "validationCode",
                _reader
            ),
            serial = serial,
            label = label,
            soundLevel = soundLevel,
            autoLock = autoLock
        )
    }

    /**
     * The capacity of 37 is 21 for the prefix, 15 for LockSettingsDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LockSettingsDto").append(')')
    }
}
