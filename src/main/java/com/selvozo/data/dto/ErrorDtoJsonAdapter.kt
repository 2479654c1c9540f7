/*
 * Converts ErrorDto to and from JSON with Moshi's streaming reader and writer. Reading walks the
 * object once. It sends each recognised key, by its index in options, to an adapter for that key's
 * type, skips any other key, and then builds the DTO from whatever was found. Writing emits all
 * four keys in a fixed order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDto>() {

    /**
     * Order matters here: selectName returns the position of the matched key in this list, and the
     * when branches in fromJson depend on those positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("StatusCode", "IsSuccessStatusCode", "ReasonPhrase", "Error")

    /**
     * Uses the boxed Int type so the adapter can return null for a JSON null.
     */
    private val statusCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    private val isSuccessStatusCodeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccessStatusCode")

    private val reasonPhraseAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reasonPhrase")

    override fun fromJson(reader: JsonReader): ErrorDto {
        var statusCode: Int? = null
        var isSuccessStatusCode: Boolean? = null
        var reasonPhrase: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = statusCodeAdapter.fromJson(reader)

                1 -> isSuccessStatusCode = isSuccessStatusCodeAdapter.fromJson(reader)

                2 -> reasonPhrase = reasonPhraseAdapter.fromJson(reader)

                // The Error key reuses the nullable String adapter, since errorKey has the same
                // type as reasonPhrase.
                3 -> error = reasonPhraseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its local as null, so an empty object yields a DTO
        // with every field null.
        return ErrorDto(
            statusCode = statusCode,
            isSuccessStatusCode = isSuccessStatusCode,
            reasonPhrase = reasonPhrase,
            errorKey = error
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StatusCode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("IsSuccessStatusCode")
        isSuccessStatusCodeAdapter.toJson(writer, value.isSuccessStatusCode)
        writer.name("ReasonPhrase")
        reasonPhraseAdapter.toJson(writer, value.reasonPhrase)
        writer.name("Error")
        reasonPhraseAdapter.toJson(writer, value.errorKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ErrorDto").append(')')
    }
}
