/*
 * Reads and writes SetContactPersonsDto as a JSON object with the keys ValidationCode, PanelId and
 * ContactPersons, which map to smsCode, panelId and contactPersons. fromJson walks the object's
 * names, sends each through the shared options table to the matching delegate adapter, and builds
 * the DTO only after endObject. toJson writes the same three keys in a fixed order. All three
 * properties are required, so a JSON null or a missing key fails the read with an exception naming
 * both the property and the JSON key.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SetContactPersonsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SetContactPersonsDto>() {
    /**
     * Index order here sets the branch numbers in fromJson: 0 is ValidationCode, 1 is PanelId and
     * 2 is ContactPersons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ValidationCode", "PanelId",
            "ContactPersons")

    /**
     * One String adapter serves both ValidationCode and PanelId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(),  "smsCode")

    private val contactPersonsAdapter: JsonAdapter<List<ContactDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                ContactDto::class.java), emptySet(), "contactPersons")

    override fun fromJson(reader: JsonReader): SetContactPersonsDto {
        reader.beginObject()
        var smsCode: String? = null
        var panelId: String? = null
        var contactPersons: List<ContactDto>? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins, and -1
            // means a name not in options.
            when (reader.selectName(options)) {
                0 -> smsCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smsCode", "ValidationCode", reader)
                1 -> panelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("panelId", "PanelId", reader)
                2 -> contactPersons = contactPersonsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contactPersons", "ContactPersons", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run only here, after the whole object is consumed, so an absent key is
        // reported as a missing property and not as a null.
        return SetContactPersonsDto(
                smsCode = smsCode ?: throw Util.missingProperty("smsCode", "ValidationCode", reader),
                panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                contactPersons = contactPersons
                        ?: throw Util.missingProperty("contactPersons", "ContactPersons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetContactPersonsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ValidationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("PanelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("ContactPersons")
        contactPersonsAdapter.toJson(writer, value.contactPersons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetContactPersonsDto)"
}
