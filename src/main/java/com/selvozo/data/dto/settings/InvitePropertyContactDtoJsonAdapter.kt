/*
 * Converts InvitePropertyContactDto to and from a JSON object keyed PanelId, FirstName, LastName
 * and PhoneNumber, all of them required strings. fromJson reads keys in any order, lets a repeated
 * key overwrite the earlier value and skips unknown ones. After the object closes it rejects any
 * absent field. toJson emits the four keys in a fixed order.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class InvitePropertyContactDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InvitePropertyContactDto>() {
    /**
     * Index order here must match the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("PanelId", "FirstName", "LastName", "PhoneNumber")
    /**
     * A single String adapter serves all four properties because none is nullable; nulls are
     * rejected at the call sites instead.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): InvitePropertyContactDto {
        reader.beginObject()
        var panelId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, naming both the property and its
                // JSON key.
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "PanelId", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "FirstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "LastName", reader)
                3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "PhoneNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object holding only PanelId and FirstName, construction stops at LastName with
        // missingProperty, and PhoneNumber is not reported.
        return InvitePropertyContactDto(
                panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                firstName ?: throw Util.missingProperty("firstName", "FirstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "LastName", reader),
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvitePropertyContactDto?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(InvitePropertyContactDto)"
}
