/*
 * Converts ContactDto to and from a JSON object whose keys are the capitalized names from the Json
 * annotations. fromJson reads keys in any order. It fails immediately on a JSON null for
 * FirstName, LastName or Type, and fails after the object ends if any of them is missing. Home,
 * Work and Mobile accept absence or null. toJson emits all six keys and writes null for unset
 * optional fields.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactDto>() {
  /**
   * These are matched against the serialized capitalized names, not the Kotlin property names;
   * list position gives the when branch index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName", "Home",
      "Work", "Mobile", "Type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "home")

  /**
   * Adapter for the primitive Int Type field; the value is kept in a nullable Int local so that
   * absence can be detected after the loop.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ContactDto {
    var firstName: String? = null
    var lastName: String? = null
    var home: String? = null
    var work: String? = null
    var mobile: String? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "FirstName", reader)
          }
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "LastName", reader)
          }
        }
        // Optional fields take whatever the nullable adapter yields, so an explicit null and a
        // missing key both leave null.
        2 -> home = nullableStringAdapter.fromJson(reader)
        3 -> work = nullableStringAdapter.fromJson(reader)
        4 -> mobile = nullableStringAdapter.fromJson(reader)
        5 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "Type", reader)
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
    // When a required key never appeared, the error names both the Kotlin property and the JSON
    // key, for example firstName and FirstName.
    return ContactDto(
        firstName = firstName ?: throw Util.missingProperty("firstName", "FirstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "LastName", reader),
        home = home,
        work = work,
        mobile = mobile,
        type = type ?: throw Util.missingProperty("type", "Type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FirstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("Home")
    nullableStringAdapter.toJson(writer, value_.home)
    writer.name("Work")
    nullableStringAdapter.toJson(writer, value_.work)
    writer.name("Mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("Type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactDto)"
}
