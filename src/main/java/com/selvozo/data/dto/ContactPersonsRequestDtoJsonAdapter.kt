/*
 * Converts ContactPersonsRequestDto to and from JSON with keys PanelId and ValidationCode, mapping
 * ValidationCode onto the smsCode property. fromJson reads keys in any order, skips unknown ones,
 * and reports PanelId as an unexpected null or as missing. toJson always writes both keys.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactPersonsRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactPersonsRequestDto>() {
  /**
   * In fromJson, branch 0 is PanelId and branch 1 is ValidationCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PanelId", "ValidationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "panelId")

  /**
   * PanelId is required and may not be JSON null; ValidationCode may be absent or null.
   */
  override fun fromJson(reader: JsonReader): ContactPersonsRequestDto {
    var panelId: String? = null
    var smsCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          panelId = stringAdapter.fromJson(reader)
          if (panelId == null) {
            throw Util.unexpectedNull("panelId", "PanelId", reader)
          }
        }
        // No check follows, so whatever the adapter returns is kept; note that the Kotlin property
        // name smsCode differs from the JSON key.
        1 -> {
          smsCode = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // panelId is checked again because a body without PanelId never enters branch 0; for example
    // {"ValidationCode":"1"} throws missingProperty.
    return ContactPersonsRequestDto(
        panelId = panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
        smsCode = smsCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactPersonsRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PanelId")
    stringAdapter.toJson(writer, value_.panelId)
    writer.name("ValidationCode")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactPersonsRequestDto)"
}
