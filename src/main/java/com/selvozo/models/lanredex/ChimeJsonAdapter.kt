/*
 * Moshi adapter that reads and writes Chime as a JSON object with the keys "Status" and "Sound".
 * fromJson records which keys were present in a bitmask. When both are present it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so missing fields get their declared defaults. That constructor is looked up once
 * and cached in a volatile field.
 */
package com.selvozo.models.lanredex

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi



import java.lang.reflect.Constructor

internal class ChimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<`Chime`>() {
    /**
     * Key order sets the selectName indices, so "Status" is 0 and "Sound" is 1, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", "Sound")

    private val stringAdapter: JsonAdapter<`String`> =
        moshi.adapter(
            `String`::class.java,
            emptySet(),
            "status",
        )

    private val nullableStringAdapter: JsonAdapter<`String`?> =
        moshi.adapter(
            `String`::class.java,
            emptySet(),
            "soundKey",
        )

    @Volatile
    private var constructorRef: Constructor<`Chime`>? = null

    override fun toString(): `String` = buildString(27) { append("GeneratedJsonAdapter(Chime)") }

    override fun fromJson(reader: `JsonReader`): `Chime` {
        var status: `String`? = null
        var soundKey: `String`? = null
        // All bits start set. Reading status clears bit 0 and reading soundKey clears bit 1, so
        // with both present the mask is -1 and ~1 and ~2, which is -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and their name and value are skipped, so extra JSON fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for Status throws, whereas a missing Status falls back
                    // to "NotSupported".
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "Status",
                            reader,
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    soundKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // With only "Status" present the mask is -2. Bit 1 is then still set, so this goes to the
        // else branch and soundKey takes its default.
        if (mask0 == -4) {
            return `Chime`(
                status = status as `String`,
                soundKey = soundKey,
            )
        } else {
            // The lookup signature is (String, String, Int mask, DefaultConstructorMarker).
            // Concurrent first calls may each look it up and store it, and the last write is kept.
            val localConstructor: Constructor<`Chime`> =
                this.constructorRef
                    ?: `Chime`::class.java.getDeclaredConstructor(
                        `String`::class.java,
                        `String`::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Set bits in mask0 tell the synthetic constructor which parameters get defaults, and
            // the marker slot is passed as null.
            return localConstructor.newInstance(
                status,
                soundKey,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: `Chime`?,
    ) {
        // Null values are rejected here. Nullable Chime values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in the fixed order Status then Sound.
        writer.beginObject()
        writer.name("Status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("Sound")
        nullableStringAdapter.toJson(writer, value_.soundKey)
        writer.endObject()
    }
}
