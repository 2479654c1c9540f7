/*
 * Converts ProblemDetailsDto to and from a JSON object with the keys type, title, status, detail
 * and instance, each of them optional and nullable. fromJson collects whatever keys are present,
 * skips the rest and leaves missing ones null, so an empty object yields a DTO of five nulls.
 * toJson writes all five in the order type, title, status, detail, instance.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProblemDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProblemDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "status", "detail", "instance")

    /**
     * One nullable string adapter serves all four string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The boxed Int type lets a JSON null status come back as null instead of a primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ProblemDetailsDto {
        reader.beginObject()
        var type: String? = null
        var title: String? = null
        var detail: String? = null
        var instance: String? = null
        var status: Int? = null
        while (reader.hasNext()) {
            // Case numbers follow the order in options, where status sits at index 2 between title
            // and detail, not the constructor order.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> status = integerAdapter.fromJson(reader)
                3 -> detail = stringAdapter.fromJson(reader)
                4 -> instance = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProblemDetailsDto(
            type = type,
            title = title,
            detail = detail,
            instance = instance,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProblemDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("instance")
        stringAdapter.toJson(writer, value_.instance)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ProblemDetailsDto)") }
}
