/*
 * Reads and writes DisconnectFromWiFiBody as a two-field JSON object. fromJson collects smsCode
 * and panelId in any order, skips unknown keys, and checks after endObject that both were present.
 * toJson always writes both keys.
 */
package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter of [DisconnectFromWiFiBody], found by Moshi through its @JsonClass. */
class DisconnectFromWiFiBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisconnectFromWiFiBody>() {
  /**
   * Indices 0 and 1 from selectName refer to this list, in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smsCode", "panelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smsCode")

  override fun fromJson(reader: JsonReader): DisconnectFromWiFiBody {
    var smsCode: String? = null
    var panelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once; a key repeated in the object keeps its last
        // value.
        0 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode", "smsCode", reader)
        1 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
        -1 -> {
          // skipName must come before skipValue so that the unknown key's value is consumed as
          // well.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing from the object throws here, naming that key.
    return DisconnectFromWiFiBody(
      smsCode = smsCode ?: throw Util.missingProperty("smsCode", "smsCode", reader),
      panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisconnectFromWiFiBody?) {
    // Refuses to write a null body; wrapping the adapter in nullSafe() makes a null be written as
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsCode")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.name("panelId")
    stringAdapter.toJson(writer, value_.panelId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisconnectFromWiFiBody)"
}
