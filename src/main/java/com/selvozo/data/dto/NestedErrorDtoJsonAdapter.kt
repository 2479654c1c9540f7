/*
 * Reads and writes NestedErrorDto as a JSON object with the keys reasonPhrase, error and
 * isSuccessStatusCode. fromJson stores each value in a local variable as its key arrives, in any
 * order, and skips unrecognised keys. Only after endObject does it check that error was seen.
 * toJson always emits all three keys in a fixed order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NestedErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NestedErrorDto>() {
    /**
     * The index of each name here is the case number in fromJson, so reordering this list without
     * the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonPhrase", "error", "isSuccessStatusCode")

    private val reasonPhraseAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reasonPhrase")

    private val errorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    private val isSuccessStatusCodeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccessStatusCode")

    override fun fromJson(reader: JsonReader): NestedErrorDto {
        reader.beginObject()
        var reasonPhrase: String? = null
        var error: String? = null
        var isSuccessStatusCode: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reasonPhrase = reasonPhraseAdapter.fromJson(reader)
                // Unlike the other two keys, error rejects an explicit JSON null instead of
                // storing it.
                1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> isSuccessStatusCode = isSuccessStatusCodeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NestedErrorDto(
            reasonPhrase = reasonPhrase,
            error = error ?: throw Util.missingProperty("error", "error", reader),
            isSuccessStatusCode = isSuccessStatusCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: NestedErrorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable fields are handed to their adapters even when null. Whether the key is then
        // written as null or dropped depends on the writer's serializeNulls setting.
        writer.name("reasonPhrase")
        reasonPhraseAdapter.toJson(writer, value_.reasonPhrase)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("isSuccessStatusCode")
        isSuccessStatusCodeAdapter.toJson(writer, value_.isSuccessStatusCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(NestedErrorDto)") }
}
