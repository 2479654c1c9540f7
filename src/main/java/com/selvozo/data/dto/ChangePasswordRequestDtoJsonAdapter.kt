/*
 * Converts ChangePasswordRequestDto to and from a JSON object with three required string fields.
 * fromJson collects each field into a nullable local as names arrive in any order. It rejects an
 * explicit JSON null at once, and checks for absent fields only after the object closes. toJson
 * writes all three fields in a fixed order.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangePasswordRequestDto>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list would mismatch the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oldPassword", "newPassword",
      "validationCode")

  /**
   * One String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPassword")

  override fun fromJson(reader: JsonReader): ChangePasswordRequestDto {
    var oldPassword: String? = null
    var newPassword: String? = null
    var validationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          oldPassword = stringAdapter.fromJson(reader)
          // A key that is present with a JSON null value fails here, separately from the
          // missing-key error raised after the loop.
          if (oldPassword == null) {
            throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
          }
        }
        1 -> {
          newPassword = stringAdapter.fromJson(reader)
          if (newPassword == null) {
            throw Util.unexpectedNull("newPassword", "newPassword", reader)
          }
        }
        2 -> {
          validationCode = stringAdapter.fromJson(reader)
          if (validationCode == null) {
            throw Util.unexpectedNull("validationCode", "validationCode", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen throws missingProperty for the first absent one in argument order; for
    // example {"oldPassword":"a","newPassword":"b"} fails on validationCode.
    return ChangePasswordRequestDto(
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "validationCode", reader)
    )
  }

  /**
   * A null value is refused rather than written as JSON null, so callers that need null output
   * must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChangePasswordRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("validationCode")
    stringAdapter.toJson(writer, value_.validationCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequestDto)"
}
