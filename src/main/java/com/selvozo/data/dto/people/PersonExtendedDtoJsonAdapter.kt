/*
 * Converts PersonExtendedDto to and from a JSON object with seven keys, following the same
 * streaming pattern as the PersonDto adapter. The nested Tag and Accesses values are handed to
 * adapters for their own types. fromJson collects each value into a nullable local and throws as
 * soon as a non-nullable field carries a null. Once the object ends, it throws if any of those
 * fields was absent. toJson writes the keys in the order they are declared, passing the nested
 * objects to their adapters.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PersonExtendedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PersonExtendedDto>() {

    /**
     * Indices 0 to 6 in this list are the branch numbers in fromJson, with Tag at 4 and Accesses
     * at 6, so reordering the names without changing the branches assigns values to the wrong
     * fields.
     */
    private val options = JsonReader.Options.of(
        "PersonId",
        "FirstName",
        "LastName",
        "Initials",
        "Tag",
        "PhoneNumber",
        "Accesses"
    )

    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This adapter reads and writes both Initials and PhoneNumber, the two fields here that are
     * allowed to stay null.
     */
    private val initialsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "initials")
    /**
     * The TagDto and AccessDto adapters come from the Moshi instance, so whatever adapter it holds
     * for each type decides how the nested objects are read and written.
     */
    private val tagAdapter: JsonAdapter<TagDto> = moshi.adapter(TagDto::class.java, emptySet(), "tag")
    private val accessAdapter: JsonAdapter<AccessDto> = moshi.adapter(AccessDto::class.java, emptySet(), "access")

    override fun fromJson(reader: JsonReader): PersonExtendedDto {
        reader.beginObject()

        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var initials: String? = null
        var tag: TagDto? = null
        var phone: String? = null
        var access: AccessDto? = null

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
                // Unlike Initials and PhoneNumber, a null result for Tag or Accesses is rejected
                // immediately, and the error reports both the property name and the JSON name.
                4 -> tag = tagAdapter.fromJson(reader) ?: throw unexpectedNull("tag", "Tag", reader)
                5 -> phone = initialsAdapter.fromJson(reader)
                6 -> access = accessAdapter.fromJson(reader) ?: throw unexpectedNull("access", "Accesses", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject

        // For example, input holding only PersonId, FirstName, LastName and Tag reaches this point
        // with access still null, so it fails with missingProperty for access and Accesses.
        return PersonExtendedDto(
            id ?: throw missingProperty("id", "PersonId", reader),
            firstName ?: throw missingProperty("firstName", "FirstName", reader),
            lastName ?: throw missingProperty("lastName", "LastName", reader),
            initials,
            tag ?: throw missingProperty("tag", "Tag", reader),
            phone,
            access ?: throw missingProperty("access", "Accesses", reader)
        )
    }

    /**
     * Nested values are written through their own adapters, so the output for Tag and Accesses
     * depends on those adapters rather than on this method.
     */
    override fun toJson(writer: JsonWriter, value: PersonExtendedDto?) {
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
        writer.name("Tag")
        tagAdapter.toJson(writer, value.tag)
        writer.name("PhoneNumber")
        initialsAdapter.toJson(writer, value.phone)
        writer.name("Accesses")
        accessAdapter.toJson(writer, value.access)

        writer.endObject() // endObject
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonExtendedDto)"
}
