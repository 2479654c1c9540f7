/*
 * Reads and writes PersonDto as a JSON object with the keys PersonId, FirstName, LastName,
 * Initials and Email, using Moshi's streaming reader and writer. fromJson accepts the keys in any
 * order and stores each in a local nullable slot. It rejects an explicit null for the three name
 * and id fields at once, and rejects a missing one only after the object closes. toJson writes all
 * five keys in a fixed order through String adapters that are resolved once from the Moshi
 * instance passed to the constructor.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PersonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PersonDto>() {

    /**
     * selectName returns the position of a matched key in this list, so the when branches in
     * fromJson depend on this exact order; inserting a name here shifts every index after it.
     */
    private val options = JsonReader.Options.of("PersonId", "FirstName", "LastName", "Initials", "Email")

    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This is the same String type as the adapter above, but it serves Initials and Email, whose
     * null results are stored rather than rejected.
     */
    private val initialsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "initials")

    override fun fromJson(reader: JsonReader): PersonDto {
        reader.beginObject()

        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var initials: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "PersonId",
                    reader
                )

                1 -> firstName = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "firstName",
                    "FirstName",
                    reader
                )

                2 -> lastName = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "lastName",
                    "LastName",
                    reader
                )

                3 -> initials = initialsAdapter.fromJson(reader)

                4 -> email = initialsAdapter.fromJson(reader)

                -1 -> {
                    // An unmatched key yields -1, and both its name and its whole value are
                    // consumed, nested or not, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject

        // A required key that never appeared leaves its slot null and fails here; if a key repeats
        // in the input, its last value is kept.
        return PersonDto(
            id ?: throw missingProperty("id", "PersonId", reader),
            firstName ?: throw missingProperty("firstName", "FirstName", reader),
            lastName ?: throw missingProperty("lastName", "LastName", reader),
            initials,
            email
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PersonId")
        requiredStringAdapter.toJson(writer, value.id)
        writer.name("FirstName")
        requiredStringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        requiredStringAdapter.toJson(writer, value.lastName)
        writer.name("Initials")
        initialsAdapter.toJson(writer, value.initials)
        writer.name("Email")
        initialsAdapter.toJson(writer, value.email)

        writer.endObject() // endObject
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonDto)"
}
