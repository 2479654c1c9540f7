/*
 * Converts AccessDto to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * matches each key against a name table. It reads the five flags through one shared boolean
 * adapter and the feature list through a list adapter, collecting them into nullable locals. After
 * closing the object it demands that every flag was seen. toJson writes all six keys in a fixed
 * order.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccessDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessDto>() {

    /**
     * Key positions are the indices that selectName returns and that fromJson's branches use, so
     * reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IsLegalOwner", "IsSystemUser", "IsAppUser", "IsAdminUser",
        "IsChild", "FeatureAccesses"
    )
    /**
     * A single primitive boolean adapter serves all five flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        Util.NO_ANNOTATIONS, "isLegalOwner"
    )
    private val featureAccessesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), Util.NO_ANNOTATIONS, "featureAccesses"
        )

    /**
     * For each flag, null after the loop means its key never appeared, since an explicit null has
     * already thrown; a key seen twice keeps its last value. Example:
     * {"IsLegalOwner":true,"IsChild":false} fails at the IsSystemUser check, the first missing
     * flag in check order.
     */
    override fun fromJson(reader: JsonReader): AccessDto {
        var isLegalOwner: Boolean? = null
        var isSystemUser: Boolean? = null
        var isAppUser: Boolean? = null
        var isAdminUser: Boolean? = null
        var isChild: Boolean? = null
        var featureAccesses: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table give -1 and the name is left unconsumed, so that branch must
            // skip the name before its value.
            when (reader.selectName(options)) {
                0 -> {
                    isLegalOwner = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, a different error
                    // from the missing-key one raised after the loop.
                    if (isLegalOwner == null) {
                        throw Util.unexpectedNull("isLegalOwner", "IsLegalOwner", reader)
                    }
                }
                1 -> {
                    isSystemUser = booleanAdapter.fromJson(reader)
                    if (isSystemUser == null) {
                        throw Util.unexpectedNull("isSystemUser", "IsSystemUser", reader)
                    }
                }
                2 -> {
                    isAppUser = booleanAdapter.fromJson(reader)
                    if (isAppUser == null) {
                        throw Util.unexpectedNull("isAppUser", "IsAppUser", reader)
                    }
                }
                3 -> {
                    isAdminUser = booleanAdapter.fromJson(reader)
                    if (isAdminUser == null) {
                        throw Util.unexpectedNull("isAdminUser", "IsAdminUser", reader)
                    }
                }
                4 -> {
                    isChild = booleanAdapter.fromJson(reader)
                    if (isChild == null) {
                        throw Util.unexpectedNull("isChild", "IsChild", reader)
                    }
                }
                // No null check here: an absent FeatureAccesses leaves the list null, and a null
                // read is kept as is.
                5 -> featureAccesses = featureAccessesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, nested content included, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (isLegalOwner == null) {
            throw Util.missingProperty("isLegalOwner", "IsLegalOwner", reader)
        }
        if (isSystemUser == null) {
            throw Util.missingProperty("isSystemUser", "IsSystemUser", reader)
        }
        if (isAppUser == null) {
            throw Util.missingProperty("isAppUser", "IsAppUser", reader)
        }
        if (isAdminUser == null) {
            throw Util.missingProperty("isAdminUser", "IsAdminUser", reader)
        }
        if (isChild == null) {
            throw Util.missingProperty("isChild", "IsChild", reader)
        }
        return AccessDto(
            isLegalOwner = isLegalOwner,
            isSystemUser = isSystemUser,
            isAppUser = isAppUser,
            isAdminUser = isAdminUser,
            isChild = isChild,
            featureAccesses = featureAccesses
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessDto?) {
        // A null DTO is refused with NullPointerException rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsLegalOwner")
        booleanAdapter.toJson(writer, value.isLegalOwner)
        writer.name("IsSystemUser")
        booleanAdapter.toJson(writer, value.isSystemUser)
        writer.name("IsAppUser")
        booleanAdapter.toJson(writer, value.isAppUser)
        writer.name("IsAdminUser")
        booleanAdapter.toJson(writer, value.isAdminUser)
        writer.name("IsChild")
        booleanAdapter.toJson(writer, value.isChild)
        // FeatureAccesses is written by name even when the list is null, with the value handed
        // straight to the list adapter.
        writer.name("FeatureAccesses")
        featureAccessesAdapter.toJson(writer, value.featureAccesses)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming AccessDto.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AccessDto)"
}
