package com.selvozo.ui.model

import Sd.m_2
import Td.b_2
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
     * Order here must match the branches in fromJson: selectName returns a key's position in this
     * list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessageKey", "canPartialArm",
            "canBrameNia", "brameNiaEnabled", "panelId", "pinCodeLength", "displayName",
            "installationStatus", "hasEvdavo")

    /**
     * Shared by errorMessageKey and displayName, the only properties allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessageKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canPartialArm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "panelId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pinCodeLength")

    private val installationStatusAdapter: JsonAdapter<InstallationStatus> =
        moshi.adapter(InstallationStatus::class.java, emptySet(), "installationStatus")

    override fun toString(): String = "GeneratedJsonAdapter(${"WidgetPanelState"})"

    /**
     * All locals start null so a missing key can be told from a present one. A required key given
     * as null throws at once; one never given throws only after the whole object is read. A
     * repeated key keeps its last value.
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
                        b_2.l("canPartialArm", "canPartialArm", reader)
                2 -> canBrameNia = booleanAdapter.fromJson(reader) ?: throw
                        b_2.l("canBrameNia", "canBrameNia", reader)
                3 -> brameNiaEnabled = booleanAdapter.fromJson(reader) ?: throw
                        b_2.l("brameNiaEnabled", "brameNiaEnabled", reader)
                4 -> panelId = stringAdapter.fromJson(reader) ?: throw
                        b_2.l("panelId", "panelId", reader)
                5 -> pinCodeLength = intAdapter.fromJson(reader) ?: throw
                        b_2.l("pinCodeLength", "pinCodeLength", reader)
                6 -> displayName = nullableStringAdapter.fromJson(reader)
                7 -> installationStatus = installationStatusAdapter.fromJson(reader) ?: throw
                        b_2.l("installationStatus", "installationStatus", reader)
                8 -> hasEvdavo = booleanAdapter.fromJson(reader) ?: throw
                        b_2.l("hasEvdavo", "hasEvdavo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errorMessageKey and displayName stay null when absent or null; every other property must
        // have been seen, or building fails here.
        return WidgetPanelState(
            errorMessageKey = errorMessageKey,
            canPartialArm = canPartialArm ?: throw b_2.g("canPartialArm",
                    "canPartialArm", reader),
            canBrameNia = canBrameNia ?: throw b_2.g("canBrameNia", "canBrameNia",
                    reader),
            brameNiaEnabled = brameNiaEnabled ?: throw b_2.g("brameNiaEnabled",
                    "brameNiaEnabled", reader),
            panelId = panelId ?: throw b_2.g("panelId", "panelId", reader),
            pinCodeLength = pinCodeLength ?: throw b_2.g("pinCodeLength",
                    "pinCodeLength", reader),
            displayName = displayName,
            installationStatus = installationStatus ?: throw
                    b_2.g("installationStatus", "installationStatus", reader),
            hasEvdavo = hasEvdavo ?: throw b_2.g("hasEvdavo",
                    "hasEvdavo", reader)
        )
    }

    /**
     * Only non-null values are accepted; callers needing null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: m_2, value_: WidgetPanelState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, in the same order as options; the two nullable
        // ones are handed to the nullable adapter even when null.
        writer.e()
        writer.x("errorMessageKey")
        nullableStringAdapter.toJson(writer, value_.errorMessageKey)
        writer.x("canPartialArm")
        booleanAdapter.toJson(writer, value_.canPartialArm)
        writer.x("canBrameNia")
        booleanAdapter.toJson(writer, value_.canBrameNia)
        writer.x("brameNiaEnabled")
        booleanAdapter.toJson(writer, value_.brameNiaEnabled)
        writer.x("panelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.x("pinCodeLength")
        intAdapter.toJson(writer, value_.pinCodeLength)
        writer.x("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.x("installationStatus")
        installationStatusAdapter.toJson(writer, value_.installationStatus)
        writer.x("hasEvdavo")
        booleanAdapter.toJson(writer, value_.hasEvdavo)
        writer.t()
    }
}
