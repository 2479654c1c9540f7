/*
 * Reads and writes ConnectToWiFiBody as a JSON object. fromJson keeps one nullable local per field
 * while it walks the keys, then builds the body only after endObject, so key order does not
 * matter. The four strings are required; encryption may be absent or null. toJson writes the
 * fields in declaration order through the same two adapters.
 */
package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter of [ConnectToWiFiBody], found by Moshi through its @JsonClass. */
class ConnectToWiFiBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectToWiFiBody>() {
  /**
   * selectName returns the index of a key in this list, so the branches 0 to 4 in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smsCode", "panelId", "ssid", "password", "encryption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smsCode")

  /**
   * Asking for the boxed Integer type returns an adapter that reads a JSON null as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "encryption")

  override fun fromJson(reader: JsonReader): ConnectToWiFiBody {
    var smsCode: String? = null
    var panelId: String? = null
    var ssid: String? = null
    var password: String? = null
    var encryption: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once. A repeated key overwrites the earlier
        // value, so the last one wins.
        0 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode", "smsCode", reader)
        1 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
        2 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
        3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        4 -> encryption = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // For an unknown key, both its name and its value are skipped, so the reader is
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is caught only here, after the whole object is read. For example, an
    // object with smsCode, panelId and ssid but no password fails on password.
    return ConnectToWiFiBody(
      smsCode = smsCode ?: throw Util.missingProperty("smsCode", "smsCode", reader),
      panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
      ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
      password = password ?: throw Util.missingProperty("password", "password", reader),
      encryption = encryption
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConnectToWiFiBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsCode")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.name("panelId")
    stringAdapter.toJson(writer, value_.panelId)
    writer.name("ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    // Moshi's writer drops this name together with a null value unless serializeNulls is enabled,
    // so a null encryption is normally left out.
    writer.name("encryption")
    nullableIntAdapter.toJson(writer, value_.encryption)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConnectToWiFiBody)"
}
