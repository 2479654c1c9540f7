/*
 * Converts PanelUser to and from a JSON object through Moshi, mapping each PascalCase key to its
 * property. Reading walks the object once, matching keys against a fixed option list, handing
 * values to shared boolean, int and nullable string adapters, and recording in a bit mask which
 * keys appeared. When every key appeared the primary constructor is called directly; otherwise the
 * Kotlin default-arguments constructor is looked up by reflection, cached, and told through the
 * mask which parameters to default. Writing emits all six keys in a fixed order.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PanelUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PanelUser>() {
    /**
     * Order matters: selectName returns the position in this list, and the fromJson branches 0 to
     * 5 and mask bits 1 to 32 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsActive", "HasCode", "HasTag", "Index", "Type", "Name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "index")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Caches the reflective lookup; concurrent first calls may each look it up and store an
     * equivalent constructor, and volatile makes the stored one visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PanelUser>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PanelUser").append(')')
    }

    override fun fromJson(reader: JsonReader): PanelUser {
        var isActive: Boolean? = false
        var hasCode: Boolean? = false
        var hasTag: Boolean? = false
        var index: Int? = 0
        var type: Int? = 0
        var name: String? = null
        // Starts with all bits set; each recognised key clears its own bit, so low bits still set
        // mark parameters left to their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default.
                    isActive = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "IsActive", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    hasCode = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCode", "HasCode", reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    hasTag = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasTag", "HasTag", reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    index = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "Index", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    // Name accepts an explicit null and still clears its bit, which gives the same
                    // result as the null default.
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4, 8, 16 and 32 cleared is -64. If only Type is missing, the mask
        // ends as -48 and the default-constructor path runs.
        if (mask == -64) {
            // Every property was read, so no defaults are needed
            return PanelUser(isActive as Boolean, hasCode as Boolean, hasTag as Boolean, index as Int, type as Int, name)
        }
        val constructorRef: Constructor<PanelUser>? = this.constructorRef
        val localConstructor: Constructor<PanelUser> = constructorRef ?: PanelUser::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter; each mask bit still set makes the
        // constructor replace the matching argument with its declared default.
        return localConstructor.newInstance(isActive, hasCode, hasTag, index, type, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PanelUser?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsActive")
        this.booleanAdapter.toJson(writer, value_.isActive)
        writer.name("HasCode")
        this.booleanAdapter.toJson(writer, value_.hasCode)
        writer.name("HasTag")
        this.booleanAdapter.toJson(writer, value_.hasTag)
        writer.name("Index")
        this.intAdapter.toJson(writer, value_.index)
        writer.name("Type")
        this.intAdapter.toJson(writer, value_.type)
        writer.name("Name")
        // A null name goes to the string adapter; whether the key is emitted then follows the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
