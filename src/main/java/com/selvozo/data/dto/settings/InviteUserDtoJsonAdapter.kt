/*
 * Converts InviteUserDto to and from a JSON object with six required keys, using Moshi's streaming
 * reader and writer. The options table and the String and Int adapters are built once per instance
 * and used for both reading and writing. Writing emits all six keys in a fixed order. Reading
 * accepts the keys in any order, ignores unknown keys, and fails if any required key is absent or
 * null.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InviteUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InviteUserDto>() {
    /**
     * The order of these keys sets the indices 0 to 5 that selectName returns in fromJson.
     * Reordering the names without also reordering the when branches would put values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PanelId",
        "FirstName",
        "LastName",
        "PhoneNumber",
        "AccessGroup",
        "ValidationCode"
    )

    /**
     * One String adapter is used for all five string properties in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "accessGroup")

    @Suppress("SpellCheckingInspection")
    override fun toJson(writer: JsonWriter, value: InviteUserDto?) {
        // A null DTO is rejected rather than written as JSON null. Callers that need to write null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("AccessGroup")
        intAdapter.toJson(writer, value.accessGroup)
        // smsCode is written under ValidationCode, the same key that fromJson maps back to
        // smsCode.
        writer.name("ValidationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): InviteUserDto {
        var _reader = reader
        // Each local stays null until its key is read, and the final constructor call relies on
        // that to find missing keys. If a key appears twice, the later value overwrites the
        // earlier one.
        var panelId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var accessGroup: Int? = null
        var smsCode: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> panelId = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "panelId",
                    "PanelId",
                    _reader
                )
                1 -> firstName = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "firstName",
                    "FirstName",
                    _reader
                )
                2 -> lastName = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "lastName",
                    "LastName",
                    _reader
                )
                3 -> phoneNumber = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "phoneNumber",
                    "PhoneNumber",
                    _reader
                )
                4 -> accessGroup = intAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "accessGroup",
                    "AccessGroup",
                    _reader
                )
                5 -> smsCode = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "smsCode",
                    "ValidationCode",
                    _reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value has to be consumed along with the name. Otherwise the next
                    // selectName call would read the skipped value as if it were a key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Any key that was never seen throws missingProperty, and the properties are checked in
        // the order written. For example, {"PanelId":"p1"} alone fails on firstName.
        return InviteUserDto(
            panelId = panelId ?: throw missingProperty(
                "panelId",
                "PanelId",
                _reader
            ),
            firstName = firstName ?: throw missingProperty(
                "firstName",
                "FirstName",
                _reader
            ),
            lastName = lastName ?: throw missingProperty(
                "lastName",
                "LastName",
                _reader
            ),
            phoneNumber = phoneNumber ?: throw missingProperty(
                "phoneNumber",
                "PhoneNumber",
                _reader
            ),
            accessGroup = accessGroup ?: throw missingProperty(
                "accessGroup",
                "AccessGroup",
                _reader
            ),
            smsCode = smsCode ?: throw missingProperty(
                "smsCode",
                "ValidationCode",
                _reader
            )
        )
    }

    /**
     * The capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InviteUserDto").append(')')
    }
}
