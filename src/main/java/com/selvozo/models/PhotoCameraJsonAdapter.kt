/*
 * Converts PhotoCamera to and from a two-key JSON object through Moshi, using one nullable string
 * adapter for both Id and Label. Reading tracks the keys it sees in a mask; if both appear the
 * constructor is called directly, otherwise the default-arguments constructor is found by
 * reflection, cached and used.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoCameraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoCamera>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<PhotoCamera>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PhotoCamera").append(')')
    }

    override fun fromJson(reader: JsonReader): PhotoCamera {
        var id: String? = null
        var label: String? = null
        // Bit 1 is Id and bit 2 is Label; clearing both gives -4.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit; since both
                    // defaults are null, a missing key and a null value produce the same object.
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            // Every property was read, so no defaults are needed
            return PhotoCamera(id, label)
        }
        val constructorRef: Constructor<PhotoCamera>? = this.constructorRef
        val localConstructor: Constructor<PhotoCamera> = constructorRef ?: PhotoCamera::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: when only Label is present the mask stays -3, so the constructor defaults id to
        // null.
        return localConstructor.newInstance(id, label, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PhotoCamera?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("Label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        // Null values go to the string adapter; whether their keys appear depends on the writer's
        // serializeNulls setting.
        writer.endObject()
    }
}
