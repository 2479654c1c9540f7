/*
 * Reads and writes TagDto as a JSON object whose only recognized key is Color; any other key is
 * skipped. Since no property is required, fromJson raises no missing-property or unexpected-null
 * error, and toJson rejects only a null TagDto.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TagDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TagDto>() {

    private val options = JsonReader.Options.of("Color")

    private val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): TagDto {
        reader.beginObject()

        var color: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> color = colorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject

        // An empty object, a Color of null and an absent Color all produce TagDto(null), and if
        // Color repeats, the last value wins.
        return TagDto(color)
    }

    override fun toJson(writer: JsonWriter, value: TagDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Color")
        colorAdapter.toJson(writer, value.color)

        writer.endObject() // endObject
    }

    override fun toString(): String = "GeneratedJsonAdapter(TagDto)"
}
