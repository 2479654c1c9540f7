/*
 * Converts PersonMeDto to and from a JSON object of six string keys, each handled by one of two
 * String adapters taken from the supplied Moshi. fromJson loops over the keys in whatever order
 * they arrive and stores each in a nullable local. Five of the six keys reject an explicit null
 * immediately, and once the object is closed, any of those five still unset raises a
 * missing-property error. toJson writes all six names in a fixed order.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PersonMeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PersonMeDto>() {

    /**
     * The branch numbers in fromJson are positions in this list, running from 0 for PersonId
     * through 5 for PhoneNumber.
     */
    private val options = JsonReader.Options.of("PersonId", "FirstName", "LastName", "Initials", "Email", "PhoneNumber")

    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Only Initials is read and written through this adapter, since it is the one nullable field
     * in this type.
     */
    private val initialsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "initials")

    override fun fromJson(reader: JsonReader): PersonMeDto {
        reader.beginObject()

        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var initials: String? = null
        var email: String? = null
        var phoneNumber: String? = null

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
                // Email and PhoneNumber take the same required path as the name fields, so an
                // Email of JSON null throws unexpectedNull at once instead of waiting for the
                // final check.
                4 -> email = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "email",
                    "Email",
                    reader
                )
                5 -> phoneNumber = requiredStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "phoneNumber",
                    "PhoneNumber",
                    reader
                )

                -1 -> {
                    // Extra keys sent alongside the six known ones are skipped together with their
                    // values, so they never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject

        // The checks run in argument order, so an object missing both Email and PhoneNumber
        // reports Email first.
        return PersonMeDto(
            id ?: throw missingProperty("id", "PersonId", reader),
            firstName ?: throw missingProperty("firstName", "FirstName", reader),
            lastName ?: throw missingProperty("lastName", "LastName", reader),
            initials,
            email ?: throw missingProperty("email", "Email", reader),
            phoneNumber ?: throw missingProperty("phoneNumber", "PhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonMeDto?) {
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
        requiredStringAdapter.toJson(writer, value.email)
        writer.name("PhoneNumber")
        requiredStringAdapter.toJson(writer, value.phoneNumber)

        writer.endObject() // endObject
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonMeDto)"
}
