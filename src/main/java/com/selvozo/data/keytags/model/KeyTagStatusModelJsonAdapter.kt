/*
 * Reads and writes KeyTagStatusModel as a JSON object with a single KeytagColor key. The value is
 * delegated to the adapter Moshi supplies for KeyTagColor, and unknown keys are skipped.
 */
package com.selvozo.data.keytags.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class KeyTagStatusModelJsonAdapter(moshi: Moshi) : JsonAdapter<KeyTagStatusModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "KeytagColor"
    )

    private val nullableKeyTagColorAdapter: JsonAdapter<KeyTagColor> = moshi.adapter(
        KeyTagColor::class.java,
        emptySet(),
        "keyTagColor"
    )

    override fun toString(): String = "GeneratedJsonAdapter(KeyTagStatusModel)"

    override fun fromJson(reader: JsonReader): KeyTagStatusModel {
        reader.beginObject()
        var keyTagColor: KeyTagColor? = null
        while (reader.hasNext()) {
            // selectName returns the index into options: 0 for KeytagColor, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    keyTagColor = nullableKeyTagColorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null KeytagColor leaves keyTagColor null instead of failing, so an empty
        // object yields a model with no colour.
        return KeyTagStatusModel(
            keyTagColor = keyTagColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyTagStatusModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("KeytagColor")
        nullableKeyTagColorAdapter.toJson(writer, value_.keyTagColor)
        writer.endObject()
    }
}
