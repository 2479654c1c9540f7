/*
 * Converts Invoice to and from JSON with Moshi, sharing one String adapter across the four text
 * fields and one Boolean adapter for the flag. Reading starts from the same defaults as the
 * Invoice constructor, so absent keys keep empty strings and false, while an explicit null throws.
 * Writing always emits all five keys, using the capitalized JSON name Overdue.
 */
package com.selvozo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * Order here defines the selectName indices used in fromJson, and "Overdue" is capitalized to
     * match the JSON key, not the Kotlin property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year",
            "status",
            "month",
            "invoiceNumber",
            "Overdue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "year")

    /**
     * Uses the primitive boolean type, matching the non-null Kotlin Boolean field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "overdue")

    override fun fromJson(reader: JsonReader): Invoice {
        var year: String = ""
        var status: String = ""
        var month: String = ""
        var invoiceNumber: String = ""
        var overdue: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year",
                        "year", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                2 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month",
                        "month", reader)
                3 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber",
                        "invoiceNumber", reader)
                // The error names both the property overdue and the JSON key Overdue, so
                // {"Overdue":null} throws instead of falling back to false.
                4 -> overdue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overdue",
                        "Overdue", reader)
                -1 -> {
                    // Unknown keys are dropped, so {"status":"paid","extra":1} reads as
                    // Invoice(status = "paid") with the other fields at their defaults.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Invoice(year = year, status = status, month = month, invoiceNumber = invoiceNumber,
                overdue = overdue)
    }

    override fun toJson(writer: JsonWriter, value_: Invoice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        stringAdapter.toJson(writer, value_.year)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("month")
        stringAdapter.toJson(writer, value_.month)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("Overdue")
        booleanAdapter.toJson(writer, value_.overdue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"
}
