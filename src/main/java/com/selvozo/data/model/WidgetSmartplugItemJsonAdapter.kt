/*
 * Reads and writes WidgetSmartplugItem as a flat JSON object keyed by its property names. fromJson
 * walks the object once and routes each recognised key, by its options index, to one of three
 * adapters; unknown keys are skipped. toJson always emits all eight keys in declaration order.
 * isLoading is the only required field: it may be neither null nor missing, while every other
 * field defaults to null.
 */
package com.selvozo.data.model

import com.selvozo.models.SmartplugStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class WidgetSmartplugItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetSmartplugItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "panelId", "smartplugStatus", "lastChanged", "lastChangedUtc", "isLoading", "errorMessageKey")

    /**
     * This one nullable String adapter serves id, label, panelId, lastChanged, lastChangedUtc and
     * errorMessageKey.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableSmartplugStatusAdapter: JsonAdapter<SmartplugStatus?> = moshi.adapter(SmartplugStatus::class.java, emptySet(), "smartplugStatus")
    /**
     * Looked up for the primitive boolean type and used only for isLoading, the one non-nullable
     * field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLoading")

    override fun toString(): String = "GeneratedJsonAdapter(WidgetSmartplugItem)"

    override fun fromJson(reader: JsonReader): WidgetSmartplugItem {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        var panelId: String? = null
        var smartplugStatus: SmartplugStatus? = null
        var lastChanged: String? = null
        var lastChangedUtc: String? = null
        // Kept nullable so that, after the loop, an absent isLoading can be told apart from false.
        var isLoading: Boolean? = null
        var errorMessageKey: String? = null
        while (reader.hasNext()) {
            // Indexes follow the options order, from 0 for id up to 7 for errorMessageKey. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> label = this.nullableStringAdapter.fromJson(reader)
                2 -> panelId = this.nullableStringAdapter.fromJson(reader)
                3 -> smartplugStatus = this.nullableSmartplugStatusAdapter.fromJson(reader)
                4 -> lastChanged = this.nullableStringAdapter.fromJson(reader)
                5 -> lastChangedUtc = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for isLoading is rejected here instead of being read as false.
                6 -> isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
                7 -> errorMessageKey = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON stay null, while a missing isLoading throws missingProperty.
        // For example, {"id":"p1"} fails, but {"isLoading":false} yields an item with every other
        // field null.
        return WidgetSmartplugItem(
            id = id,
            label = label,
            panelId = panelId,
            smartplugStatus = smartplugStatus,
            lastChanged = lastChanged,
            lastChangedUtc = lastChangedUtc,
            isLoading = isLoading ?: throw Util.missingProperty("isLoading", "isLoading", reader),
            errorMessageKey = errorMessageKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetSmartplugItem?) {
        if (value_ == null) {
            // Null items must go through a nullSafe wrapper, because this adapter rejects them
            // itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("panelId")
        this.nullableStringAdapter.toJson(writer, value_.panelId)
        writer.name("smartplugStatus")
        this.nullableSmartplugStatusAdapter.toJson(writer, value_.smartplugStatus)
        writer.name("lastChanged")
        this.nullableStringAdapter.toJson(writer, value_.lastChanged)
        writer.name("lastChangedUtc")
        this.nullableStringAdapter.toJson(writer, value_.lastChangedUtc)
        writer.name("isLoading")
        // isLoading is written as a plain JSON boolean, so reading the output back with fromJson
        // satisfies its required-field check.
        this.booleanAdapter.toJson(writer, value_.isLoading)
        writer.name("errorMessageKey")
        this.nullableStringAdapter.toJson(writer, value_.errorMessageKey)
        writer.endObject()
    }
}
