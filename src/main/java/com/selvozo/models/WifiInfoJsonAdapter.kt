/*
 * Converts WifiInfo to and from a JSON object whose only known key is "Serial", reading the value
 * through a String adapter taken from the Moshi instance. fromJson records in mask whether the key
 * was seen. If it was, fromJson calls the primary constructor. If not, it finds the Kotlin
 * defaults constructor by reflection once and caches it in constructorRef.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WifiInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WifiInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Serial")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serial"
    )

    @Volatile
    private var constructorRef: Constructor<WifiInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("WifiInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): WifiInfo {
        var serial: String? = null
        // -1 sets every bit, so every property takes its default. Reading Serial clears bit 0,
        // which gives -2 and marks serial as supplied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields do not stop
            // parsing.
            if (reader.selectName(options) == -1) {
                reader.skipName(); reader.skipValue(); continue
            }

            // A JSON null for Serial throws instead of falling back to the default.
            serial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "serial",
                "Serial",
                reader
            )
            mask = -2
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly.
        if (mask == -2) {
            return WifiInfo(serial!!)
        }

        // Two concurrent first calls may each look up the constructor; either result is stored,
        // and both are equal.
        val ref = constructorRef ?: WifiInfo::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Here mask is still -1, so serial's default is used. The trailing null fills the marker
        // parameter.
        return ref.newInstance(serial, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WifiInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("Serial")
        stringAdapter.toJson(writer, value_.serial)
        writer.endObject()
    }
}
