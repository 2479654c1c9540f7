/*
 * Reads and writes ChangeNameDto as a JSON object with FirstName, LastName and Initials keys, in
 * that order on write. Reading matches each key against options by index and skips unknown keys.
 * Once the object closes, it calls the constructor directly, since the class declares no defaults.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeNameDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeNameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("FirstName", "LastName", "Initials")

    /**
     * Used for both FirstName and LastName. The name given only labels lookup errors.
     */
    private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val initialsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "initials")

    override fun fromJson(reader: JsonReader): ChangeNameDto {
        var string1: String? = null
        var string2: String? = null
        var string3: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for FirstName or LastName fails here through unexpectedNull, while
                // an absent key fails after endObject through missingProperty.
                0 -> string1 = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "FirstName",
                    reader
                )

                1 -> string2 = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "surname",
                    "LastName", reader
                )

                // Initials accepts null, so an absent key and a JSON null both leave it null.
                2 -> string3 = initialsAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return ChangeNameDto(
            name = string1 ?: throw Util.missingProperty("name", "FirstName", reader),
            surname = string2
                ?: throw Util.missingProperty("surname", "LastName", reader),
            initials = string3,
        )
    }

    /**
     * Throws on a null value rather than writing JSON null, so wrap this adapter with nullSafe()
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: ChangeNameDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        firstNameAdapter.toJson(writer, value.name)
        writer.name("LastName")
        firstNameAdapter.toJson(writer, value.surname)
        writer.name("Initials")
        initialsAdapter.toJson(writer, value.initials)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the appended text.
        val sb: StringBuilder = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(ChangeNameDto)")
        return sb.toString()
    }
}
