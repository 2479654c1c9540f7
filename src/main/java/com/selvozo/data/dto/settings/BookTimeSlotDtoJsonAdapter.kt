/*
 * Converts BookTimeSlotDto to and from a JSON object keyed PanelId, Id, EndDate, StartDate,
 * PromBandField and PromTypeField. fromJson collects each value into a nullable local as keys
 * arrive in any order and skips unknown keys. Only after the closing brace does it check that the
 * three required strings were found. The DTO has no defaults, so no presence mask or reflection is
 * needed. toJson writes all six keys in one fixed order.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BookTimeSlotDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookTimeSlotDto>() {
    /**
     * The when branches in fromJson rely on these indices, so adding or reordering a name means
     * renumbering the branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("PanelId", "Id", "EndDate", "StartDate", "PromBandField", "PromTypeField")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "panelId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BookTimeSlotDto {
        reader.beginObject()
        var panelId: String? = null
        var id: String? = null
        var endDate: String? = null
        var startDate: String? = null
        var promBandField: String? = null
        var promTypeField: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here with unexpectedNull; a key that never
                // appears is caught later by missingProperty.
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId", "PanelId", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "EndDate", reader)
                3 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "StartDate", reader)
                4 -> promBandField = nullableStringAdapter.fromJson(reader)
                5 -> promTypeField = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order, so for an empty object {} the error
        // names panelId even though EndDate and StartDate are missing too.
        return BookTimeSlotDto(
                panelId ?: throw Util.missingProperty("panelId", "PanelId", reader),
                id,
                endDate ?: throw Util.missingProperty("endDate", "EndDate", reader),
                startDate ?: throw Util.missingProperty("startDate", "StartDate", reader),
                promBandField,
                promTypeField
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookTimeSlotDto?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PanelId")
        stringAdapter.toJson(writer, value_.panelId)
        writer.name("Id")
        // Nullable values such as a null id are dropped with their names unless the writer
        // serializes nulls.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("EndDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("StartDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("PromBandField")
        nullableStringAdapter.toJson(writer, value_.promBandField)
        writer.name("PromTypeField")
        nullableStringAdapter.toJson(writer, value_.promTypeField)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookTimeSlotDto)"
}
