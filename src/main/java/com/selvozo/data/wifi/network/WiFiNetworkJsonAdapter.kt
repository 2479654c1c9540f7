/*
 * Reads and writes WiFiNetwork, whose JSON keys are capitalised and differ from its property
 * names. fromJson matches the four keys in any order into nullable locals, then requires all four
 * when it builds the network. toJson writes the same capitalised keys back. Error messages name
 * both the Kotlin property and the JSON key.
 */
package com.selvozo.data.wifi.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter of [WiFiNetwork], found by Moshi through its @JsonClass. */
class WiFiNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WiFiNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Ssid", "Connected", "Signal", "EncryptionType")

  /**
   * A single String adapter reads all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): WiFiNetwork {
    var name: String? = null
    var connected: String? = null
    var signalStrength: String? = null
    var encryptionType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull gets the property name and the JSON key separately, here name and
        // Ssid, so the error names both.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Ssid", reader)
        1 -> connected = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected", "Connected", reader)
        // Moshi's nextString also accepts a JSON number, so a Signal of -67 is read as the text
        // "-67"; toJson then writes it back as a JSON string.
        2 -> signalStrength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signalStrength", "Signal", reader)
        3 -> encryptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptionType", "EncryptionType", reader)
        -1 -> {
          // Extra keys the panel may send are skipped, name and value together.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the four keys is absent, the whole network is rejected.
    return WiFiNetwork(
      name = name ?: throw Util.missingProperty("name", "Ssid", reader),
      connected = connected ?: throw Util.missingProperty("connected", "Connected", reader),
      signalStrength = signalStrength ?: throw Util.missingProperty("signalStrength", "Signal", reader),
      encryptionType = encryptionType ?: throw Util.missingProperty("encryptionType", "EncryptionType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WiFiNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The capitalised keys are written again, so the output matches the format that fromJson
    // reads.
    writer.name("Ssid")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Connected")
    stringAdapter.toJson(writer, value_.connected)
    writer.name("Signal")
    stringAdapter.toJson(writer, value_.signalStrength)
    writer.name("EncryptionType")
    stringAdapter.toJson(writer, value_.encryptionType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WiFiNetwork)"
}
