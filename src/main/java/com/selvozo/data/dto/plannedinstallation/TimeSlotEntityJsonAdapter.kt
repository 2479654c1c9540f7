/*
 * Converts TimeSlotEntity to and from a JSON object with keys Id, PromBandField, PromTypeField,
 * StartDate and EndDate. fromJson reads keys in any order into locals, with a repeated key
 * overwriting the earlier value, and notes in mask0 which keys appeared. When all five appeared it
 * calls the constructor directly. Otherwise it calls, through reflection, a constructor that
 * substitutes defaults for the absent ones, and caches that constructor in constructorRef. toJson
 * writes the five keys in a fixed order.
 */
package com.selvozo.data.dto.plannedinstallation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TimeSlotEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotEntity>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson must keep
     * this exact order; names not in the list give -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("Id", "PromBandField", "PromTypeField", "StartDate", "EndDate")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "startDate")

    /**
     * Looked up on the first fromJson call that has an absent key, then reused; volatile makes the
     * write visible to other threads, and threads racing on a first call each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TimeSlotEntity>? = null

    override fun fromJson(reader: JsonReader): TimeSlotEntity {
        reader.beginObject()
        var id: String? = null
        var promBandField: String? = null
        var promTypeField: String? = null
        var startDate: String? = null
        var endDate: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    promBandField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    promTypeField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // An explicit JSON null throws here, whereas an absent StartDate goes to the
                    // default path below.
                    startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "StartDate", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "EndDate", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were present.
        if (mask0 == -32) {
            return TimeSlotEntity(
                    id,
                    promBandField,
                    promTypeField,
                    startDate as String,
                    endDate as String
            )
        } else {
            // Missing properties fall back to their default values through the synthetic constructor.
            val localConstructor: Constructor<TimeSlotEntity> = this.constructorRef
                    ?: TimeSlotEntity::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Set bits in mask0 tell this constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter that only selects this overload.
            return localConstructor.newInstance(
                    id,
                    promBandField,
                    promTypeField,
                    startDate,
                    endDate,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeSlotEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        // A null id makes JsonWriter drop the Id name and value together unless serializeNulls is
        // enabled.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("PromBandField")
        nullableStringAdapter.toJson(writer, value_.promBandField)
        writer.name("PromTypeField")
        nullableStringAdapter.toJson(writer, value_.promTypeField)
        writer.name("StartDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("EndDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeSlotEntity)"
}
