/*
 * Reads and writes GetWiFiNetworksBody as a JSON object with the keys userCode and panelId.
 * fromJson collects the two strings in any order, then builds the body. A key that is null or
 * absent throws a JsonDataException, and unknown keys are passed over.
 */
package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter of [GetWiFiNetworksBody], found by Moshi through its @JsonClass. */
class GetWiFiNetworksBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWiFiNetworksBody>() {
  /**
   * The when branches below match on indices into this list, so 0 is userCode and 1 is panelId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userCode", "panelId")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userCode")

  override fun fromJson(reader: JsonReader): GetWiFiNetworksBody {
    var userCode: String? = null
    var panelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here rather than at construction; a duplicate key overwrites the
        // earlier value.
        0 -> userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCode", "userCode", reader)
        1 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
        -1 -> {
          // Unknown keys are consumed, name then value, so the loop can read on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks come after endObject, so an object with panelId alone fails on userCode.
    return GetWiFiNetworksBody(
      userCode = userCode ?: throw Util.missingProperty("userCode", "userCode", reader),
      panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader)
    )
  }

  /**
   * toJson writes userCode first, then panelId, regardless of the order in which fromJson read
   * them.
   */
  override fun toJson(writer: JsonWriter, value_: GetWiFiNetworksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userCode")
    stringAdapter.toJson(writer, value_.userCode)
    writer.name("panelId")
    stringAdapter.toJson(writer, value_.panelId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWiFiNetworksBody)"
}
