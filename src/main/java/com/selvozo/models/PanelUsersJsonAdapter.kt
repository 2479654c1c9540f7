/*
 * Converts PanelUsers to and from JSON through Moshi, reading and writing each user entry with a
 * list adapter built from the same Moshi instance. fromJson accepts keys in any order, skips
 * unknown ones, and clears one mask bit per recognised key. With all four keys present it calls
 * the primary constructor; otherwise it uses the cached Kotlin default-arguments constructor, so a
 * missing count, flag or list takes its declared default. toJson writes the four keys in a fixed
 * order.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PanelUsersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PanelUsers>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this order and match mask bits 1, 2, 4 and
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MaxNameLength", "CodeLength", "HasAvailableSlots",
            "Users")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "maxNameLength")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasAvailableSlots")

    /**
     * The parameterized List<PanelUser> type makes Moshi build a list adapter that reads and
     * writes each element with its PanelUser adapter.
     */
    private val listOfPanelUserAdapter: JsonAdapter<List<PanelUser>> = moshi.adapter<List<PanelUser>>(Types.newParameterizedType(List::class.java, PanelUser::class.java), emptySet(), "users")

    @Volatile
    private var constructorRef: Constructor<PanelUsers>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PanelUsers").append(')')
    }

    override fun fromJson(reader: JsonReader): PanelUsers {
        var maxNameLength: Int? = 0
        var codeLength: Int? = 0
        var hasAvailableSlots: Boolean? = false
        // Starts null rather than empty; if Users never appears, its still-set bit makes the
        // constructor substitute the empty-list default.
        var users: List<PanelUser>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxNameLength = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNameLength", "MaxNameLength", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    codeLength = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeLength", "CodeLength", reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    hasAvailableSlots = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAvailableSlots",
                            "HasAvailableSlots", reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null for Users throws, while an empty array yields an empty list.
                    users = this.listOfPanelUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "Users", reader)

                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Four cleared low bits give -16. An object holding only Users leaves the mask at -9, so
        // the default path fills in 0, 0 and false.
        if (mask == -16) {
            // Every property was read, so no defaults are needed
            return PanelUsers(maxNameLength as Int, codeLength as Int, hasAvailableSlots as Boolean,
                    users as List<PanelUser>)
        }
        val constructorRef: Constructor<PanelUsers>? = this.constructorRef
        // The parameter list mirrors the four properties, then the mask int and the marker; it is
        // looked up only while no constructor is cached.
        val localConstructor: Constructor<PanelUsers> = constructorRef ?: PanelUsers::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(maxNameLength, codeLength, hasAvailableSlots, users, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PanelUsers?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MaxNameLength")
        this.intAdapter.toJson(writer, value_.maxNameLength)
        writer.name("CodeLength")
        this.intAdapter.toJson(writer, value_.codeLength)
        writer.name("HasAvailableSlots")
        this.booleanAdapter.toJson(writer, value_.hasAvailableSlots)
        writer.name("Users")
        // Each user is written through the list adapter, so every entry carries all six PanelUser
        // keys.
        this.listOfPanelUserAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
