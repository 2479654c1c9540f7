/*
 * Writes the panel-user request as a JSON object with one panelId string and parses it back.
 * Because panelId is non-null, reading fails on either an explicit JSON null or a missing key. As
 * a result, every DTO this adapter returns has a panelId.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPanelUserRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPanelUserRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("panelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "panelId")

  public override fun fromJson(reader: JsonReader): GetPanelUserRequestDto {
    var panelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails here at once through Util.unexpectedNull, before the loop
        // moves on.
        0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
            "panelId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If panelId is still null here, the key never appeared, and reading fails through
    // Util.missingProperty.
    return GetPanelUserRequestDto(
        panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetPanelUserRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("panelId")
    stringAdapter.toJson(writer, value.panelId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetPanelUserRequestDto").append(')')
    }
}
