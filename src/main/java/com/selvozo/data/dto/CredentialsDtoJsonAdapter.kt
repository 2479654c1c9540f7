/*
 * Converts CredentialsDto to and from a JSON object with the keys UserID and password, reading and
 * writing both through one String adapter from Moshi. fromJson gathers the values into nullable
 * locals in any key order and builds the object after endObject. toJson always writes UserID
 * first.
 */
package com.selvozo.data.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CredentialsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialsDto>() {

    /**
     * The JSON key is UserID, not the Kotlin name userID, and index 0 in fromJson refers to it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("UserID", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userID"
        )

    override fun fromJson(reader: JsonReader): CredentialsDto {
        var userID: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, for example userID and
                // UserID.
                0 ->
                    userID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userID", "UserID", reader)

                1 ->
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, while a JSON null for either key throws earlier, inside the
        // loop.
        return CredentialsDto(
            userID = userID ?: throw Util.missingProperty("userID", "UserID", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CredentialsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserID")
        stringAdapter.toJson(writer, value.userID)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CredentialsDto)"
}
