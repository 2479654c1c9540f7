/*
 * Converts ChangeAccessDto to and from a JSON object with nine capitalized keys. Reading walks the
 * object once and matches each key by its position in options. For the first eight keys it stores
 * the value and clears a bit in a presence mask, and it skips unknown keys. Once the object
 * closes, the mask decides between the plain constructor and a reflectively found defaults
 * constructor. ValidationCode has no mask bit, so it must be present and non-null.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeAccessDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeAccessDto>() {
    /**
     * The index selectName returns is each name's position here, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IsLegalOwner",
        "IsSystemUser",
        "IsAppUser",
        "InvitePhoneNumber",
        "IsAdminUser",
        "IsChild",
        "PanelPinCode",
        "FeatureAccesses",
        "ValidationCode"
    )

    /**
     * One adapter serves all five Boolean properties, and the name passed only labels lookup
     * errors. The boxed type lets a JSON null be read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLegalOwner")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "invitePhoneNumber")

    private val featureAccessesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "featureAccesses")

    /**
     * This is the same String type as stringAdapter, but it is kept apart for ValidationCode, the
     * only key whose null or absence fails the read.
     */
    private val smsCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smsCode")

    /**
     * Caches the reflective constructor after the first lookup. Threads racing here at most look
     * up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<ChangeAccessDto>? = null

    override fun fromJson(reader: JsonReader): ChangeAccessDto {
        var bool1: Boolean? = null
        var bool2: Boolean? = null
        var bool3: Boolean? = null
        var string1: String? = null
        var bool4: Boolean? = null
        var bool5: Boolean? = null
        var string2: String? = null
        var list1: List<String>? = null
        var string3: String? = null
        // A set bit marks a property that was absent and keeps its default value
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Each known key clears its own bit: IsLegalOwner clears 0x1 and FeatureAccesses,
                // at index 7, clears 0x80. A JSON null still counts as present and is passed on as
                // null.
                0 -> {
                    bool1 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    bool2 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    bool3 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    string1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    bool4 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    bool5 = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    string2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    list1 = featureAccessesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    // A null ValidationCode fails at once, while an absent one is caught only
                    // after the loop.
                    string3 = smsCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "smsCode",
                        "ValidationCode",
                        reader
                    )
                }

                else -> {}
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, which happens only when all eight optional
        // keys appeared. For example, a body with only IsChild and ValidationCode leaves
        // 0xFFFFFFDF and takes the else branch.
        if (mask0 == -256) {
            return ChangeAccessDto(
                isLegalOwner = bool1,
                isSystemUser = bool2,
                isAppUser = bool3,
                invitePhoneNumber = string1,
                isAdminUser = bool4,
                isChild = bool5,
                pin = string2,
                featureAccesses = list1,
                smsCode = string3 ?: throw Util.missingProperty("smsCode", "ValidationCode", reader)
            )
        } else {
            var constructorRef: Constructor<ChangeAccessDto>? = this.constructorRef
            if (constructorRef == null) {
                // Kotlin's defaults constructor takes the nine properties, then the Int mask, then
                // a marker. This list must match the DTO's parameters exactly or the lookup
                // throws.
                constructorRef = ChangeAccessDto::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The mask makes that constructor use declared defaults for every argument whose bit
            // is still set, and the marker is passed as null.
            return constructorRef.newInstance(
                bool1,
                bool2,
                bool3,
                string1,
                bool4,
                bool5,
                string2,
                list1,
                string3 ?: throw Util.missingProperty("smsCode", "ValidationCode", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws rather than writing JSON null, so callers that need null support wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChangeAccessDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in options order, null properties included. Whether null entries reach
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("IsLegalOwner")
        booleanAdapter.toJson(writer, value.isLegalOwner)
        writer.name("IsSystemUser")
        booleanAdapter.toJson(writer, value.isSystemUser)
        writer.name("IsAppUser")
        booleanAdapter.toJson(writer, value.isAppUser)
        writer.name("InvitePhoneNumber")
        stringAdapter.toJson(writer, value.invitePhoneNumber)
        writer.name("IsAdminUser")
        booleanAdapter.toJson(writer, value.isAdminUser)
        writer.name("IsChild")
        booleanAdapter.toJson(writer, value.isChild)
        writer.name("PanelPinCode")
        stringAdapter.toJson(writer, value.pin)
        writer.name("FeatureAccesses")
        featureAccessesAdapter.toJson(writer, value.featureAccesses)
        writer.name("ValidationCode")
        smsCodeAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(ChangeAccessDto)")
        return sb.toString()
    }
}
