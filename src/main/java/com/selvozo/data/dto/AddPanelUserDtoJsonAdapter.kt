/*
 * Reads and writes AddPanelUserDto as a JSON object of seven required fields: five strings and two
 * integers. fromJson stores each field in a nullable local as its key appears, in any order. After
 * endObject it builds the DTO and throws if any field is absent. toJson writes all seven keys in
 * declaration order. One string adapter and one int adapter are shared by all fields of their
 * type.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPanelUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPanelUserDto>() {
    /**
     * Positions in this list are the numbers matched in fromJson, from panelId at 0 to name at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("panelId", "password", "validationCode", "index",
            "userType", "panelCode", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    /**
     * Requests the primitive int adapter, which both index and userType reuse.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "index")

    override fun fromJson(reader: JsonReader): AddPanelUserDto {
        var panelId: String? = null
        var password: String? = null
        var validationCode: String? = null
        // Locals start as null to mean not yet seen, and the final null checks turn that into
        // missing-property errors.
        var index: Int? = null
        var userType: Int? = null
        var panelCode: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> validationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationCode",
                        "validationCode", reader)
                // A JSON null for index throws here because the DTO's Int is non-null, and
                // userType is handled the same way.
                3 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                4 -> userType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                5 -> panelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelCode", "panelCode",
                        reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so when several keys are absent the error names
        // the first, for example panelId before name.
        return AddPanelUserDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            validationCode = validationCode ?: throw Util.missingProperty("validationCode", "validationCode",
                    reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
            panelCode = panelCode ?: throw Util.missingProperty("panelCode", "panelCode", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AddPanelUserDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.validationCode)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("userType")
        intAdapter.toJson(writer, value.userType)
        writer.name("panelCode")
        stringAdapter.toJson(writer, value.panelCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * Capacity 37 is 21 prefix characters plus 15 for the class name plus 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddPanelUserDto").append(')')
    }
}
