/*
 * Converts ContactPersonsDto to and from a JSON object holding one optional Contacts array,
 * delegating each element to the adapter Moshi resolves for ContactDto.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContactPersonsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactPersonsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Contacts")

  /**
   * Built from a parameterized List<ContactDto> type so Moshi can find the element adapter at
   * runtime, where generics are erased.
   */
  private val listOfContactDtoAdapter: JsonAdapter<List<ContactDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactDto::class.java),
      emptySet(), "contacts")

  override fun fromJson(reader: JsonReader): ContactPersonsDto {
    var contacts: List<ContactDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null or absence check, so a missing key and a JSON null both produce a null
        // list.
        0 -> contacts = listOfContactDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactPersonsDto(
        contacts = contacts
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactPersonsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Contacts")
    // The Contacts key is written even when the list is null.
    listOfContactDtoAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactPersonsDto)"
}
