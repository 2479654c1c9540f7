/*
 * Converts Panel objects to and from JSON objects with Moshi, mapping capitalized JSON keys such
 * as "PanelCodeLength" onto Panel's properties. fromJson reads keys in any order through one
 * options table and stores each value in a local. An integer bit mask records which constructor
 * parameters were supplied. After the object ends, the mask picks a direct constructor call when
 * every mask-tracked key was present, or otherwise a reflective call to Panel's defaults-aware
 * constructor, which is cached after its first lookup. safeDisplayName is not a constructor
 * argument and is assigned to the finished object afterwards, while toJson writes the same keys in
 * a fixed order.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved from the Moshi instance once, when this adapter is created, and
 * then reused for every read and write.
 */
class PanelJsonAdapter(moshi: Moshi) : JsonAdapter<Panel>() {

    /**
     * The position of each name is the index selectName returns, and it must equal the matching
     * branch number in fromJson. Reordering, inserting or removing a name without renumbering the
     * branches and their mask bits would route values into the wrong locals. Matching is exact, so
     * "safeDisplayName" must arrive in lower camel case while every other key is capitalized.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PanelCodeLength", "LockLanguage", "HasAnnex",
            "DisplayWizard", "CanAddDoorLock", "CanAddSmartplug", "CanPartialArm", "BrameNiaEnabled",
            "SupportsPanelUsers", "SupportsTemporaryPanelUsers", "SupportsRegisterDevices", "InterviewDisplayStatus",
            "PanelId", "DisplayName", "InstallationAddress", "InstallationStatus", "CanChangeInstallationDate",
            "PreInstallationWizardDone", "BookedStartDate", "BookedEndDate", "PropertyContact", "Wifi", "Video",
            "Locks", "Photos", "Access", "Evdavo", "Temperatures", "ArcDalsaTro", "Capabilities",
            "HasHumidityReading", "safeDisplayName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "panelCodeLength")

    /**
     * Looked up with the same String type as nullableStringAdapter. The two differ only in
     * declared Kotlin nullability, so non-null enforcement for LockLanguage, PanelId and
     * safeDisplayName happens at each call site through the "?: throw".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lockLanguage")

    /**
     * Shared by every non-nullable Boolean property, on both read and write.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasAnnex")

    /**
     * Shared by DisplayName, InstallationAddress, BookedStartDate and BookedEndDate. Results are
     * stored as they are, so a JSON null reaches the constructor as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    private val installationStatusAdapter: JsonAdapter<InstallationStatus> = moshi.adapter(InstallationStatus::class.java, emptySet(), "installationStatus")

    private val nullableAppUserAdapter: JsonAdapter<AppUser?> = moshi.adapter(AppUser::class.java, emptySet(), "propertyContact")

    private val nullableWifiInfoAdapter: JsonAdapter<WifiInfo?> = moshi.adapter(WifiInfo::class.java, emptySet(), "wifi")

    private val videoStatusAdapter: JsonAdapter<VideoStatus> = moshi.adapter(VideoStatus::class.java, emptySet(), "video")

    /**
     * Types.newParameterizedType builds the full List<Lock> type, so Moshi picks an element
     * adapter for Lock. A raw List class would carry no element type. The list and set adapters
     * below follow the same pattern.
     */
    private val nullableListOfLockAdapter: JsonAdapter<List<Lock>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Lock::class.java), emptySet(), "locks")

    private val nullableListOfPhotoCameraAdapter: JsonAdapter<List<PhotoCamera>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PhotoCamera::class.java), emptySet(), "photos")

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "access")

    private val nullableListOfSmartplugAdapter: JsonAdapter<List<Smartplug>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Smartplug::class.java), emptySet(), "evdavo")

    private val nullableListOfTemperatureAdapter: JsonAdapter<List<Temperature>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Temperature::class.java), emptySet(), "temperatures")

    /**
     * javaObjectType gives the boxed java.lang.Boolean, so this adapter can yield null for
     * ArcDalsaTro, which the primitive boolean behind booleanAdapter cannot carry. It also matches
     * the Boolean::class.javaObjectType entry in the reflective constructor signature.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "arcDalsaTro")

    private val nullableSetOfPanelCapabilityAdapter: JsonAdapter<Set<PanelCapability>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, PanelCapability::class.java), emptySet(), "capabilities")

    @Volatile
    private var constructorRef: Constructor<Panel>? = null

    /**
     * A capacity of 27 equals the length of "GeneratedJsonAdapter(Panel)" (20 + 1 + 5 + 1), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Panel").append(')')
    }

    /**
     * The reader must be positioned at the start of an object, or beginObject throws. If a key
     * repeats, the later value overwrites the local and its bit stays cleared. Keys not in options
     * are skipped, so extra server fields do not break parsing.
     */
    override fun fromJson(reader: JsonReader): Panel {
        // All 32 bits start set, meaning "use the default" for constructor parameter i at bit i.
        // Each recognized key clears its parameter's bit.
        var mask = -1
        // Primitive-typed locals start at 0 or false instead of null because the reflective call
        // unboxes them into int and boolean parameters, where null would be rejected. When the key
        // is absent the bit stays set, so the constructor discards this placeholder for its own
        // default.
        var panelCodeLength: Int? = 0
        // Reference-typed locals start at null. For non-null properties, null is only ever passed
        // while that property's mask bit is still set.
        var lockLanguage: String? = null
        var hasAnnex: Boolean? = false
        var displayWizard: Boolean? = false
        var canAddDoorLock: Boolean? = false
        var canAddSmartplug: Boolean? = false
        var canPartialArm: Boolean? = false
        var brameNiaEnabled: Boolean? = false
        var supportsPanelUsers: Boolean? = false
        var supportsTemporaryPanelUsers: Boolean? = false
        var supportsRegisterDevices: Boolean? = false
        var interviewDisplayStatus: Boolean? = false
        var panelId: String? = null
        var displayName: String? = null
        var installationAddress: String? = null
        var installationStatus: InstallationStatus? = null
        var canChangeInstallationDate: Boolean? = false
        var preInstallationWizardDone: Boolean? = false
        var bookedStartDate: String? = null
        var bookedEndDate: String? = null
        var propertyContact: AppUser? = null
        var wifi: WifiInfo? = null
        var video: VideoStatus? = null
        var locks: List<Lock>? = null
        var photos: List<PhotoCamera>? = null
        var access: Set<String>? = null
        var evdavo: List<Smartplug>? = null
        var temperatures: List<Temperature>? = null
        // Unlike the other Boolean locals this starts at null, since ArcDalsaTro is nullable and
        // maps to a boxed parameter.
        var arcDalsaTro: Boolean? = null
        var capabilities: Set<PanelCapability>? = null
        var hasHumidity: Boolean? = false
        // Tracked outside the mask. Null here means the key was absent, and the constructed object
        // keeps its own value.
        var safeDisplayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result leaves the name unconsumed, so it must be skipped before
                    // skipValue discards the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Pattern for every non-null property: a JSON null throws the exception built
                    // by Util.unexpectedNull, naming both the Kotlin property and the JSON key, so
                    // parsing stops at the first such field. The bit is cleared only after a
                    // successful read.
                    panelCodeLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelCodeLength", "PanelCodeLength", reader)
                    // PanelCodeLength non-null constructor param.
                    mask = mask and 1.inv()
                }
                1 -> {
                    lockLanguage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockLanguage", "LockLanguage", reader)
                    // LockLanguage non-null constructor param.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    hasAnnex = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAnnex", "HasAnnex", reader)
                    // HasAnnex non-null constructor param.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    displayWizard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayWizard", "DisplayWizard", reader)
                    // DisplayWizard non-null constructor param.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    canAddDoorLock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAddDoorLock", "CanAddDoorLock", reader)
                    // CanAddDoorLock non-null constructor param.
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    canAddSmartplug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAddSmartplug", "CanAddSmartplug", reader)
                    // CanAddSmartplug non-null constructor param.
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    canPartialArm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPartialArm", "CanPartialArm", reader)
                    // CanPartialArm non-null constructor param.
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    brameNiaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brameNiaEnabled", "BrameNiaEnabled", reader)
                    // BrameNiaEnabled non-null constructor param.
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    supportsPanelUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsPanelUsers", "SupportsPanelUsers", reader)
                    // SupportsPanelUsers non-null constructor param.
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    supportsTemporaryPanelUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsTemporaryPanelUsers", "SupportsTemporaryPanelUsers", reader)
                    // SupportsTemporaryPanelUsers non-null constructor param.
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    supportsRegisterDevices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsRegisterDevices", "SupportsRegisterDevices", reader)
                    // SupportsRegisterDevices non-null constructor param.
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    interviewDisplayStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interviewDisplayStatus", "InterviewDisplayStatus", reader)
                    // InterviewDisplayStatus non-null constructor param.
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "PanelId", reader)
                    // PanelId non-null constructor param.
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    // Pattern for every nullable property: a JSON null is accepted and still
                    // clears the bit. An explicit null therefore overrides Panel's default, while
                    // an absent key keeps it. For example, "DisplayName": null yields displayName
                    // = null with bit 13 cleared.
                    displayName = nullableStringAdapter.fromJson(reader)
                    // DisplayName nullable constructor param.
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    installationAddress = nullableStringAdapter.fromJson(reader)
                    // InstallationAddress nullable constructor param.
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    installationStatus = installationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationStatus", "InstallationStatus", reader)
                    // InstallationStatus non-null constructor param.
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    canChangeInstallationDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canChangeInstallationDate", "CanChangeInstallationDate", reader)
                    // CanChangeInstallationDate non-null constructor param.
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    preInstallationWizardDone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preInstallationWizardDone", "PreInstallationWizardDone", reader)
                    // PreInstallationWizardDone non-null constructor param.
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    bookedStartDate = nullableStringAdapter.fromJson(reader)
                    // BookedStartDate nullable constructor param.
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    bookedEndDate = nullableStringAdapter.fromJson(reader)
                    // BookedEndDate nullable constructor param.
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    propertyContact = nullableAppUserAdapter.fromJson(reader)
                    // PropertyContact nullable constructor param.
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    wifi = nullableWifiInfoAdapter.fromJson(reader)
                    // Wifi nullable constructor param.
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    video = videoStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "Video", reader)
                    // Video non-null constructor param.
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    locks = nullableListOfLockAdapter.fromJson(reader)
                    // Locks nullable constructor param.
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    photos = nullableListOfPhotoCameraAdapter.fromJson(reader)
                    // Photos nullable constructor param.
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    access = nullableSetOfStringAdapter.fromJson(reader)
                    // Access nullable constructor param.
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    evdavo = nullableListOfSmartplugAdapter.fromJson(reader)
                    // Evdavo nullable constructor param.
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    temperatures = nullableListOfTemperatureAdapter.fromJson(reader)
                    // Temperatures nullable constructor param.
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    arcDalsaTro = nullableBooleanAdapter.fromJson(reader)
                    // ArcDalsaTro nullable constructor param.
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    capabilities = nullableSetOfPanelCapabilityAdapter.fromJson(reader)
                    // Capabilities nullable constructor param.
                    mask = mask and (1 shl 29).inv()
                }
                30 -> {
                    // Clears bit 31 because hasHumidity is constructor parameter 31. Bit 31 is the
                    // sign bit (1 shl 31 is Int.MIN_VALUE), so the mask is negative until this key
                    // is read.
                    hasHumidity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasHumidity", "HasHumidityReading", reader)
                    // HasHumidityReading non-null constructor param; bit 30 belongs to a parameter that is not read from JSON.
                    mask = mask and (1 shl 31).inv()
                }
                31 -> {
                    // Stored only in the local and assigned once the Panel exists, so this key
                    // touches no mask bit.
                    safeDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("safeDisplayName", "safeDisplayName", reader)
                    // safeDisplayName non-null var-property.
                }
            }
        }
        reader.endObject()
        // Trace: when all 31 mask-tracked keys are present, bits 0–29 and 31 are cleared, leaving
        // only bit 30, which is 1073741824 (0x40000000). A missing key, say Wifi, also leaves bit
        // 21 set, making the mask 0x40200000 and sending control to the reflective branch.
        val panel = when (mask) {
            // Each non-null local here was filled by a read that rejects null, so none of the !!
            // can throw. Parameter 30 is omitted and hasHumidity is passed by name to land after
            // it, leaving parameter 30 at its Kotlin default.
            1 shl 30 -> Panel(
                panelCodeLength!!,
                lockLanguage!!,
                hasAnnex!!,
                displayWizard!!,
                canAddDoorLock!!,
                canAddSmartplug!!,
                canPartialArm!!,
                brameNiaEnabled!!,
                supportsPanelUsers!!,
                supportsTemporaryPanelUsers!!,
                supportsRegisterDevices!!,
                interviewDisplayStatus!!,
                panelId!!,
                displayName,
                installationAddress,
                installationStatus!!,
                canChangeInstallationDate!!,
                preInstallationWizardDone!!,
                bookedStartDate,
                bookedEndDate,
                propertyContact,
                wifi,
                video!!,
                locks,
                photos,
                access,
                evdavo,
                temperatures,
                arcDalsaTro,
                capabilities,
                hasHumidity = hasHumidity!!,
            )
            else -> {
                // The signature lists Panel's 32 parameters in declaration order, then the Int
                // mask and the marker type, which is the shape of Kotlin's defaults-aware
                // constructor. It must track Panel's constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException. A single Int mask covers at
                // most 32 parameters.
                val ctor = constructorRef ?: Panel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    InstallationStatus::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    AppUser::class.java,
                    WifiInfo::class.java,
                    VideoStatus::class.java,
                    List::class.java,
                    List::class.java,
                    Set::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Set::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
                // Arguments follow the signature order. The literal false fills parameter 30,
                // whose bit is never cleared, so the constructor replaces it with the default. The
                // trailing null fills the marker slot. Any exception thrown inside Panel's
                // constructor arrives wrapped in InvocationTargetException.
                val instance = ctor.newInstance(
                    panelCodeLength,
                    lockLanguage,
                    hasAnnex,
                    displayWizard,
                    canAddDoorLock,
                    canAddSmartplug,
                    canPartialArm,
                    brameNiaEnabled,
                    supportsPanelUsers,
                    supportsTemporaryPanelUsers,
                    supportsRegisterDevices,
                    interviewDisplayStatus,
                    panelId,
                    displayName,
                    installationAddress,
                    installationStatus,
                    canChangeInstallationDate,
                    preInstallationWizardDone,
                    bookedStartDate,
                    bookedEndDate,
                    propertyContact,
                    wifi,
                    video,
                    locks,
                    photos,
                    access,
                    evdavo,
                    temperatures,
                    arcDalsaTro,
                    capabilities,
                    false,
                    hasHumidity,
                    mask,
                    null,
                )
                instance
            }
        }
        // The Elvis keeps whatever the constructed Panel already holds when the key was absent; a
        // present key always replaces it.
        panel.safeDisplayName = safeDisplayName ?: panel.safeDisplayName
        return panel
    }

    /**
     * Writes every mapped key on each call, and nullable properties go through their nullable
     * adapters. Constructor parameter 30 has no key, so it is never written, and reading the
     * output back gives it its default.
     */
    override fun toJson(writer: JsonWriter, value_: Panel?) {
        // Only non-null Panels are accepted; callers needing null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order mirrors the options table, although fromJson accepts any order.
        writer.beginObject()
        writer.name("PanelCodeLength")
        intAdapter.toJson(writer, value_.panelCodeLength)
        writer.name("LockLanguage")
        stringAdapter.toJson(writer, value_.lockLanguage)
        writer.name("HasAnnex")
        booleanAdapter.toJson(writer, value_.hasAnnex)
        writer.name("DisplayWizard")
        booleanAdapter.toJson(writer, value_.displayWizard)
        writer.name("CanAddDoorLock")
        booleanAdapter.toJson(writer, value_.canAddDoorLock)
        writer.name("CanAddSmartplug")
        booleanAdapter.toJson(writer, value_.canAddSmartplug)
        writer.name("CanPartialArm")
        booleanAdapter.toJson(writer, value_.canPartialArm)
        writer.name("BrameNiaEnabled")
        booleanAdapter.toJson(writer, value_.brameNiaEnabled)
        writer.name("SupportsPanelUsers")
        booleanAdapter.toJson(writer, value_.supportsPanelUsers)
        writer.name("SupportsTemporaryPanelUsers")
        booleanAdapter.toJson(writer, value_.supportsTemporaryPanelUsers)
        writer.name("SupportsRegisterDevices")
        booleanAdapter.toJson(writer, value_.supportsRegisterDevices)
        writer.name("InterviewDisplayStatus")
        booleanAdapter.toJson(writer, value_.interviewDisplayStatus)
        writer.name("PanelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("DisplayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("InstallationAddress")
        nullableStringAdapter.toJson(writer, value_.installationAddress)
        writer.name("InstallationStatus")
        installationStatusAdapter.toJson(writer, value_.installationStatus)
        writer.name("CanChangeInstallationDate")
        booleanAdapter.toJson(writer, value_.canChangeInstallationDate)
        writer.name("PreInstallationWizardDone")
        booleanAdapter.toJson(writer, value_.preInstallationWizardDone)
        writer.name("BookedStartDate")
        nullableStringAdapter.toJson(writer, value_.bookedStartDate)
        writer.name("BookedEndDate")
        nullableStringAdapter.toJson(writer, value_.bookedEndDate)
        writer.name("PropertyContact")
        nullableAppUserAdapter.toJson(writer, value_.propertyContact)
        writer.name("Wifi")
        nullableWifiInfoAdapter.toJson(writer, value_.wifi)
        writer.name("Video")
        videoStatusAdapter.toJson(writer, value_.video)
        writer.name("Locks")
        nullableListOfLockAdapter.toJson(writer, value_.locks)
        writer.name("Photos")
        nullableListOfPhotoCameraAdapter.toJson(writer, value_.photos)
        writer.name("Access")
        nullableSetOfStringAdapter.toJson(writer, value_.access)
        writer.name("Evdavo")
        nullableListOfSmartplugAdapter.toJson(writer, value_.evdavo)
        writer.name("Temperatures")
        nullableListOfTemperatureAdapter.toJson(writer, value_.temperatures)
        writer.name("ArcDalsaTro")
        nullableBooleanAdapter.toJson(writer, value_.arcDalsaTro)
        writer.name("Capabilities")
        nullableSetOfPanelCapabilityAdapter.toJson(writer, value_.capabilities)
        // The JSON key differs from the property name hasHumidity. Renaming either side means
        // updating this line, the options table and the unexpectedNull call together.
        writer.name("HasHumidityReading")
        booleanAdapter.toJson(writer, value_.hasHumidity)
        // Written through the non-null adapter, so a value always appears. fromJson restores it by
        // assignment after construction rather than through the constructor.
        writer.name("safeDisplayName")
        stringAdapter.toJson(writer, value_.safeDisplayName)
        writer.endObject()
    }
}
