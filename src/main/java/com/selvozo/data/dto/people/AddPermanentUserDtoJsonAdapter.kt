/*
 * Reads and writes AddPermanentUserDto as a JSON object through Moshi's streaming API. Three
 * adapters are built once. A String adapter is shared by the four required text fields, a nullable
 * String adapter by the phone number and panel PIN, and a boolean adapter by the five flags.
 * fromJson matches keys through the options table into nullable locals and rejects explicit nulls
 * on required fields as they arrive. After the object closes, it rejects required keys that never
 * appeared. toJson writes all eleven keys in table order.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddPermanentUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddPermanentUserDto>() {

    /**
     * Index positions here are the branch numbers in fromJson. IsChild is 5 and comes before
     * IsLegalOwner, unlike the flag order in the AccessDto adapter, so check this table before
     * editing a branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ValidationCode", "FirstName", "LastName",
        "Initials", "PhoneNumber",
        "IsChild", "IsLegalOwner",
        "IsSystemUser", "IsAppUser",
        "IsAdminUser", "PanelPinCode"
    )
    /**
     * Despite its name, this adapter also reads and writes firstName, lastName and initials; its
     * non-null type is why each of those reads is followed by a null check.
     */
    private val validationCodeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        Util.NO_ANNOTATIONS,
        "validationCode"
    )
    /**
     * Same String type as the adapter above; the nullable declaration marks fields whose reads are
     * stored without a check, here phoneNumber and panelPinCode.
     */
    private val phoneNumberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Util.NO_ANNOTATIONS,
        "phoneNumber"
    )
    /**
     * One primitive boolean adapter reads and writes all five flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        Util.NO_ANNOTATIONS,
        "isChild"
    )

    /**
     * For required fields, null after the loop means the key never appeared, since explicit nulls
     * already threw; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AddPermanentUserDto {
        var validationCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var initials: String? = null
        var phoneNumber: String? = null
        var isChild: Boolean? = null
        var isLegalOwner: Boolean? = null
        var isSystemUser: Boolean? = null
        var isAppUser: Boolean? = null
        var isAdminUser: Boolean? = null
        var panelPinCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and leave the name unread, which is why that branch skips the
            // name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    validationCode = validationCodeAdapter.fromJson(reader)
                    if (validationCode == null) {
                        throw unexpectedNull(
                            "validationCode",
                            "ValidationCode",
                            reader
                        )
                    }
                }
                1 -> {
                    // First name, last name and initials reuse the validation code adapter and,
                    // like it, fail with unexpectedNull on an explicit JSON null.
                    firstName = validationCodeAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw unexpectedNull(
                            "firstName",
                            "FirstName",
                            reader
                        )
                    }
                }
                2 -> {
                    lastName = validationCodeAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw unexpectedNull(
                            "lastName",
                            "LastName",
                            reader
                        )
                    }
                }
                3 -> {
                    initials = validationCodeAdapter.fromJson(reader)
                    if (initials == null) {
                        throw unexpectedNull(
                            "initials",
                            "Initials",
                            reader
                        )
                    }
                }
                4 -> {
                    // No null check here: an absent PhoneNumber leaves it null, and a null read is
                    // kept.
                    phoneNumber = phoneNumberAdapter.fromJson(reader)
                }
                5 -> {
                    isChild = booleanAdapter.fromJson(reader)
                    if (isChild == null) {
                        throw unexpectedNull(
                            "isChild",
                            "IsChild",
                            reader
                        )
                    }
                }
                6 -> {
                    isLegalOwner = booleanAdapter.fromJson(reader)
                    if (isLegalOwner == null) {
                        throw unexpectedNull(
                            "isLegalOwner",
                            "IsLegalOwner",
                            reader
                        )
                    }
                }
                7 -> {
                    isSystemUser = booleanAdapter.fromJson(reader)
                    if (isSystemUser == null) {
                        throw unexpectedNull(
                            "isSystemUser",
                            "IsSystemUser",
                            reader
                        )
                    }
                }
                8 -> {
                    isAppUser = booleanAdapter.fromJson(reader)
                    if (isAppUser == null) {
                        throw unexpectedNull(
                            "isAppUser",
                            "IsAppUser",
                            reader
                        )
                    }
                }
                9 -> {
                    isAdminUser = booleanAdapter.fromJson(reader)
                    if (isAdminUser == null) {
                        throw unexpectedNull(
                            "isAdminUser",
                            "IsAdminUser",
                            reader
                        )
                    }
                }
                10 -> {
                    // PanelPinCode reuses the nullable adapter and, like PhoneNumber, is neither
                    // required nor null-checked.
                    panelPinCode = phoneNumberAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name consumes it entirely, nested objects or
                    // arrays included, so the loop stays aligned on key boundaries.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in this order, so the first missing one names the error.
        // Example: an object with only ValidationCode, FirstName and LastName fails on initials,
        // even if every flag is also missing.
        if (validationCode == null) {
            throw missingProperty("validationCode", "ValidationCode", reader)
        }
        if (firstName == null) {
            throw missingProperty("firstName", "FirstName", reader)
        }
        if (lastName == null) {
            throw missingProperty("lastName", "LastName", reader)
        }
        if (initials == null) {
            throw missingProperty("initials", "Initials", reader)
        }
        if (isChild == null) {
            throw missingProperty("isChild", "IsChild", reader)
        }
        if (isLegalOwner == null) {
            throw missingProperty("isLegalOwner", "IsLegalOwner", reader)
        }
        if (isSystemUser == null) {
            throw missingProperty("isSystemUser", "IsSystemUser", reader)
        }
        if (isAppUser == null) {
            throw missingProperty("isAppUser", "IsAppUser", reader)
        }
        if (isAdminUser == null) {
            throw missingProperty("isAdminUser", "IsAdminUser", reader)
        }
        // Smart casts after the checks let the nullable locals pass as non-null arguments;
        // phoneNumber and panelPinCode go through unchanged.
        return AddPermanentUserDto(
            validationCode = validationCode,
            firstName = firstName,
            lastName = lastName,
            initials = initials,
            phoneNumber = phoneNumber,
            isChild = isChild,
            isLegalOwner = isLegalOwner,
            isSystemUser = isSystemUser,
            isAppUser = isAppUser,
            isAdminUser = isAdminUser,
            panelPinCode = panelPinCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AddPermanentUserDto?) {
        // Null input is refused with NullPointerException instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ValidationCode")
        validationCodeAdapter.toJson(writer, value.validationCode)
        writer.name("FirstName")
        validationCodeAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        validationCodeAdapter.toJson(writer, value.lastName)
        writer.name("Initials")
        validationCodeAdapter.toJson(writer, value.initials)
        writer.name("PhoneNumber")
        // Optional fields are always written by name, with a null value passed straight to the
        // nullable adapter.
        phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.name("IsChild")
        booleanAdapter.toJson(writer, value.isChild)
        writer.name("IsLegalOwner")
        booleanAdapter.toJson(writer, value.isLegalOwner)
        writer.name("IsSystemUser")
        booleanAdapter.toJson(writer, value.isSystemUser)
        writer.name("IsAppUser")
        booleanAdapter.toJson(writer, value.isAppUser)
        writer.name("IsAdminUser")
        booleanAdapter.toJson(writer, value.isAdminUser)
        writer.name("PanelPinCode")
        phoneNumberAdapter.toJson(writer, value.panelPinCode)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming AddPermanentUserDto.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AddPermanentUserDto)"
}
