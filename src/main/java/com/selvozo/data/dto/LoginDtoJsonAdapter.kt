/*
 * Converts LoginDto to and from a JSON object whose only recognised key is AuthorizationToken.
 * fromJson reads the object key by key, matches each name against options by index and skips
 * anything else, then builds the DTO once the object closes. toJson writes that single key back.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AuthorizationToken")

    private val authorizationTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorizationToken")

    override fun fromJson(reader: JsonReader): LoginDto {
        reader.beginObject()
        var authorizationToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once as an unexpected null. If the key appears twice,
                // the later value overwrites the earlier one.
                0 -> authorizationToken = authorizationTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationToken", "AuthorizationToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the object closes, so an absent key, as in {}, throws a
        // missing-property error.
        return LoginDto(
            authorizationToken = authorizationToken ?: throw Util.missingProperty("authorizationToken", "AuthorizationToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AuthorizationToken")
        authorizationTokenAdapter.toJson(writer, value_.authorizationToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(LoginDto)") }
}
