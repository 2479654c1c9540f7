/*
 * Reads and writes DeletePanelUserDto as a flat JSON object with five keys named after its
 * properties. panelId, password and validationCode share one String adapter, and index and
 * userType share one Int adapter. Parsing collects values into nullable locals in whatever order
 * the keys arrive, ignores unknown keys, and builds the DTO once endObject succeeds. The JSON
 * shape is the same as that of DeactivatePanelUserDto, so one payload parses as either type.
 */
package com.selvozo.data.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class DeletePanelUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePanelUserDto>() {

    /**
     * Each name's position is the number selectName returns, and the when branches in fromJson
     * match on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("panelId", "password", "validationCode", "index", "userType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "panelId"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "index"
        )

    override fun fromJson(reader: JsonReader): DeletePanelUserDto {
        var panelId: String? = null
        var password: String? = null
        var validationCode: String? = null
        var index: Int? = null
        var userType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, each occurrence reassigns the local, so the last value wins; for
            // example, two index entries of 1 and 3 give index 3.
            when (reader.selectName(options)) {
                0 ->
                    panelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("panelId", "panelId", reader)

                1 ->
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)

                2 ->
                    validationCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validationCode", "validationCode", reader)

                3 ->
                    index = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("index", "index", reader)

                4 ->
                    userType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userType", "userType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This runs after skipName because selectName leaves an unmatched name unread;
                    // it then discards the value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeletePanelUserDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            validationCode = validationCode
                ?: throw Util.missingProperty("validationCode", "validationCode", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeletePanelUserDto?) {
        // Writing a null DTO throws NullPointerException instead of writing JSON null.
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
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeletePanelUserDto)"
}
