/*
 * Converts DeactivatePanelUserDto to and from a JSON object whose keys match the Kotlin property
 * names. One String adapter handles the three text fields and one Int adapter handles index and
 * userType. fromJson stores each recognized value in a nullable local as it appears and skips
 * unknown keys together with their values. It builds the DTO only after the object closes, so all
 * five keys must be present and non-null. toJson writes all five keys in declaration order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class DeactivatePanelUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeactivatePanelUserDto>() {

    /**
     * This order sets the selectName indices 0 to 4 used in fromJson; reordering the names without
     * also reordering the when branches would put values into the wrong fields.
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

    override fun fromJson(reader: JsonReader): DeactivatePanelUserDto {
        var panelId: String? = null
        var password: String? = null
        var validationCode: String? = null
        var index: Int? = null
        var userType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options; for example, a key named extra is
            // skipped along with its whole value, whether nested or not.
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

                // index and userType come from intAdapter, so a JSON null for either one throws
                // unexpectedNull instead of becoming zero.
                3 ->
                    index = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("index", "index", reader)

                4 ->
                    userType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userType", "userType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor-argument order, so when several are absent the
        // error names the first one among panelId, password, validationCode, index and userType.
        return DeactivatePanelUserDto(
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            validationCode = validationCode
                ?: throw Util.missingProperty("validationCode", "validationCode", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            userType = userType ?: throw Util.missingProperty("userType", "userType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeactivatePanelUserDto?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(DeactivatePanelUserDto)"
}
