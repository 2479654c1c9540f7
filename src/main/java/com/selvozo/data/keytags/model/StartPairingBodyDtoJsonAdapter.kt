/*
 * Reads and writes StartPairingBodyDto as a JSON object with personIdToPair and KeytagColor, both
 * handled by one String adapter. fromJson builds a DTO only when both keys are present and
 * non-null. An explicit null raises unexpectedNull at once, and an absent key raises
 * missingProperty after the object is closed.
 */
package com.selvozo.data.keytags.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class StartPairingBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StartPairingBodyDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("personIdToPair", "KeytagColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "personId")

  override fun toString(): String = "GeneratedJsonAdapter(StartPairingBodyDto)"

  override fun fromJson(reader: JsonReader): StartPairingBodyDto {
    reader.beginObject()
    var personId: String? = null
    var keyTagColor: String? = null
    while (reader.hasNext()) {
      // Index 0 is personIdToPair and 1 is KeytagColor, following the options order; -1 is any
      // other key.
      when (reader.selectName(options)) {
        0 -> {
            personId = stringAdapter.fromJson(reader)
            // A JSON null fails here immediately, naming both the Kotlin property and the JSON
            // key.
            if (personId == null) {
              throw Util.unexpectedNull("personId", "personIdToPair", reader);
            }
        }
        1 -> {
            keyTagColor = stringAdapter.fromJson(reader)
          if (keyTagColor == null) {
              throw Util.unexpectedNull("keyTagColor", "KeytagColor", reader)
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
      // Reached after the whole object, so a key never seen leaves its variable null. For example,
      // {"personIdToPair":"a"} fails here on KeytagColor.
      if (personId == null) {
          throw Util.missingProperty("personId", "personIdToPair", reader)
      }
      if (keyTagColor == null) {
          throw Util.missingProperty("keyTagColor", "KeytagColor", reader)
      }
    return StartPairingBodyDto(
        personId = personId,
        keyTagColor = keyTagColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartPairingBodyDto?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personIdToPair")
    stringAdapter.toJson(writer, value_.personId)
    writer.name("KeytagColor")
    stringAdapter.toJson(writer, value_.keyTagColor)
    writer.endObject()
  }
}
