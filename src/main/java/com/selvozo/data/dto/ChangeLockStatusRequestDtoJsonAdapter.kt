/*
 * Converts ChangeLockStatusRequestDto to and from JSON while keeping the default of its platform
 * parameter. fromJson reads keys in any order and uses a bitmask to track whether platform was
 * supplied. If it was, the normal constructor runs. Otherwise a reflected defaults constructor
 * fills in platform. toJson always writes all four keys.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeLockStatusRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeLockStatusRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("panelCode", "panelId", "lockSerial", "platform")

    /**
     * Nullable String adapter, also used for lockSerial because both fields are String?.
     */
    private val panelCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "panelCode")

    /**
     * Non-null String adapter, also used for platform.
     */
    private val panelIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "panelId")

    @Volatile private var constructorRef: Constructor<ChangeLockStatusRequestDto>? = null

    override fun fromJson(reader: JsonReader): ChangeLockStatusRequestDto {
        var panelCode: String? = null
        var panelId: String? = null
        var lockSerial: String? = null
        var platform: String? = null

        // All bits start set, meaning the defaultable parameter is still missing; bit 3 belongs to
        // platform, the fourth parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelCode = panelCodeAdapter.fromJson(reader)
                1 -> panelId = panelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "panelId", reader)
                2 -> lockSerial = panelCodeAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for platform throws instead of falling back to the
                    // default.
                    platform = panelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Clearing bit 3 records that platform was read, so -1 becomes 0xfffffff7.
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality means platform was present, so the cast holds and the default is not needed.
        return if (mask == 0xfffffff7.toInt()) {
            ChangeLockStatusRequestDto(
                panelCode = panelCode,
                panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
                lockSerial = lockSerial,
                platform = platform as String,
            )
        } else {
            // Without platform, mask stays -1 and platform stays null, and the trailing Int and
            // marker select the constructor that substitutes the default for each set bit.
            @Suppress("UNCHECKED_CAST")
            (
                constructorRef ?: (
                    ChangeLockStatusRequestDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                    )
                ).newInstance(
                panelCode,
                panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
                lockSerial,
                platform,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChangeLockStatusRequestDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("panelCode")
        panelCodeAdapter.toJson(writer, value.panelCode)

        writer.name("panelId")
        panelIdAdapter.toJson(writer, value.panelId)

        writer.name("lockSerial")
        panelCodeAdapter.toJson(writer, value.lockSerial)

        writer.name("platform")
        panelIdAdapter.toJson(writer, value.platform)

        writer.endObject()
    }

    /**
     * 48 is 21 prefix characters plus 26 for the class name plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ChangeLockStatusRequestDto").append(')')
    }
}
