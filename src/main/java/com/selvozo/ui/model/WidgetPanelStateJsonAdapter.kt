/*
 * Converts WidgetPanelState to and from a JSON object with one key per property, using Moshi's
 * streaming JsonReader and JsonWriter. Per-type delegate adapters are fetched from the Moshi
 * instance once, at construction. fromJson gathers values into nullable locals chosen by the
 * Options index, then checks the required fields when it builds the object. toJson writes each
 * property in declaration order through the same delegates.
 */
package com.selvozo.ui.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.selvozo.models.InstallationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * GENERATED
 */
class WidgetPanelStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetPanelState>() {
    /**
     * The order is significant because selectName returns an index into this list and the when
     * branches in fromJson rely on it: 0 is errorMessageKey and 8 is hasEvdavo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessageKey", "canPartialArm",
            "canBrameNia", "brameNiaEnabled", "panelId", "pinCodeLength", "displayName",
            "installationStatus", "hasEvdavo")

    /**
     * The last argument names a field for error messages. One adapter serves every property of its
     * type, so this one also handles displayName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessageKey")

    /**
     * Shared by canPartialArm, canBrameNia, brameNiaEnabled and hasEvdavo.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canPartialArm")

    /**
     * A JSON null read through this adapter comes back as null, and fromJson then rejects it for
     * panelId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "panelId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pinCodeLength")

    private val installationStatusAdapter: JsonAdapter<InstallationStatus> =
        moshi.adapter(InstallationStatus::class.java, emptySet(), "installationStatus")

    override fun toString(): String = "GeneratedJsonAdapter(${"WidgetPanelState"})"

    /**
     * For a required field, a key present with a JSON null throws unexpectedNull immediately,
     * while a key that never appears throws missingProperty only after the object ends. The two
     * nullable strings accept both cases. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): WidgetPanelState {
        var errorMessageKey: String? = null
        var canPartialArm: Boolean? = null
        var canBrameNia: Boolean? = null
        var brameNiaEnabled: Boolean? = null
        var panelId: String? = null
        var pinCodeLength: Int? = null
        var displayName: String? = null
        var installationStatus: InstallationStatus? = null
        var hasEvdavo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessageKey = nullableStringAdapter.fromJson(reader)
                1 -> canPartialArm = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("canPartialArm", "canPartialArm", reader)
                2 -> canBrameNia = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("canBrameNia", "canBrameNia", reader)
                3 -> brameNiaEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("brameNiaEnabled", "brameNiaEnabled", reader)
                4 -> panelId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("panelId", "panelId", reader)
                5 -> pinCodeLength = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pinCodeLength", "pinCodeLength", reader)
                6 -> displayName = nullableStringAdapter.fromJson(reader)
                7 -> installationStatus = installationStatusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("installationStatus", "installationStatus", reader)
                8 -> hasEvdavo = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasEvdavo", "hasEvdavo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader just past it, which lets an enclosing parse
        // continue.
        reader.endObject()
        // For example, input with no pinCodeLength key gets this far and then throws a
        // JsonDataException that names pinCodeLength.
        return WidgetPanelState(
            errorMessageKey = errorMessageKey,
            canPartialArm = canPartialArm ?: throw Util.missingProperty("canPartialArm",
                    "canPartialArm", reader),
            canBrameNia = canBrameNia ?: throw Util.missingProperty("canBrameNia", "canBrameNia",
                    reader),
            brameNiaEnabled = brameNiaEnabled ?: throw Util.missingProperty("brameNiaEnabled",
                    "brameNiaEnabled", reader),
            panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
            pinCodeLength = pinCodeLength ?: throw Util.missingProperty("pinCodeLength",
                    "pinCodeLength", reader),
            displayName = displayName,
            installationStatus = installationStatus ?: throw
                    Util.missingProperty("installationStatus", "installationStatus", reader),
            hasEvdavo = hasEvdavo ?: throw Util.missingProperty("hasEvdavo",
                    "hasEvdavo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetPanelState?) {
        // Null values are refused here; callers that need nullable output wrap this adapter with
        // nullSafe(), which deals with null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written with the same spelling as in options, so output read back by fromJson
        // fills the same fields.
        writer.beginObject()
        writer.name("errorMessageKey")
        nullableStringAdapter.toJson(writer, value_.errorMessageKey)
        writer.name("canPartialArm")
        booleanAdapter.toJson(writer, value_.canPartialArm)
        writer.name("canBrameNia")
        booleanAdapter.toJson(writer, value_.canBrameNia)
        writer.name("brameNiaEnabled")
        booleanAdapter.toJson(writer, value_.brameNiaEnabled)
        writer.name("panelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("pinCodeLength")
        intAdapter.toJson(writer, value_.pinCodeLength)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("installationStatus")
        installationStatusAdapter.toJson(writer, value_.installationStatus)
        writer.name("hasEvdavo")
        booleanAdapter.toJson(writer, value_.hasEvdavo)
        writer.endObject()
    }
}
