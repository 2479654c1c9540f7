/*
 * Reads and writes ErrorWithDescriptionDto as a JSON object with Moshi's streaming API, using one
 * nullable String adapter for both fields. Unknown keys are skipped on read and missing ones stay
 * null. Writing always emits both keys in the same order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ErrorWithDescriptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorWithDescriptionDto>() {
  /**
   * Positions 0 and 1 here match the when branches in fromJson, and a name outside this list
   * selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun fromJson(reader: JsonReader): ErrorWithDescriptionDto {
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader)
        1 -> errorDescription = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorWithDescriptionDto(
        error = error,
        errorDescription = errorDescription
    )
  }

  /**
   * Rejects a null DTO outright; a caller that needs null support wraps this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: ErrorWithDescriptionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.name("error_description")
    stringAdapter.toJson(writer, value.errorDescription)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ErrorWithDescriptionDto").append(')')
    }
}
