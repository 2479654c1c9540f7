/*
 * Converts TemperatureAverageDto to and from a JSON object with the keys Name, Key, Index,
 * SectionKey, AverageTemperature and Id. fromJson collects each key it finds into a local and uses
 * a bit mask to track which of the three defaulted parameters (Key, SectionKey, Id) appeared. If
 * all three did, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached, so the absent ones get their declared defaults.
 * Every property is nullable, so no key is required.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.PlaceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TemperatureAverageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TemperatureAverageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Key", "Index", "SectionKey",
            "AverageTemperature", "Id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(),  "name")

    private val placeKeyAdapter: JsonAdapter<PlaceKey?> = moshi.adapter(PlaceKey::class.java,
            emptySet(), "placeKey")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "placeIndex")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "temperature")

    @Volatile
    private var constructorCache: Constructor<TemperatureAverageDto>? = null

    override fun fromJson(reader: JsonReader): TemperatureAverageDto {
        var name: String? = null
        var placeIndex: Int? = null
        var temperature: Double? = null
        var mask = -1 // A cleared bit marks a defaulted parameter that was read.
        var placeKey1: PlaceKey? = null
        var sectionKey1: PlaceKey? = null
        var roomId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> {
                    placeKey1 = placeKeyAdapter.fromJson(reader)
                    // Bit value 2 stands for parameter index 1, placeKey. A JSON null here still
                    // clears the bit, so the result is null rather than PlaceKey.UNKNOWN.
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Index has no default, so no mask bit is touched, and an absent key passes
                    // null.
                    placeIndex = integerAdapter.fromJson(reader)
                }
                3 -> {
                    sectionKey1 = placeKeyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    temperature = doubleAdapter.fromJson(reader)
                }
                5 -> {
                    roomId = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -43 is -1 with the bits 2, 8 and 32 cleared (-1 - 42), meaning Key, SectionKey and Id
        // were all present. For example, if only Key was read the mask is -3, so the defaults
        // constructor fills SectionKey with PlaceKey.UNKNOWN and Id with null.
        if (mask == -43) {
            return TemperatureAverageDto(
                    name = name,
                    placeKey = placeKey1,
                    placeIndex = placeIndex,
                    sectionKey = sectionKey1,
                    temperature = temperature,
                    roomId = roomId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TemperatureAverageDto> =
                    this.constructorCache ?: TemperatureAverageDto::class.java.getDeclaredConstructor(String::class.java,
                            PlaceKey::class.java, Int::class.javaObjectType, PlaceKey::class.java, Double::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorCache = it
                    }
            // The mask fills the primitive Int parameter and the trailing null fills the
            // DefaultConstructorMarker slot. Set bits tell the constructor which arguments to
            // replace with their defaults.
            return localConstructor.newInstance(name, placeKey1, placeIndex,
                    sectionKey1, temperature, roomId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TemperatureAverageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Key")
        placeKeyAdapter.toJson(writer, value.placeKey)
        writer.name("Index")
        integerAdapter.toJson(writer, value.placeIndex)
        writer.name("SectionKey")
        placeKeyAdapter.toJson(writer, value.sectionKey)
        writer.name("AverageTemperature")
        doubleAdapter.toJson(writer, value.temperature)
        writer.name("Id")
        stringAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TemperatureAverageDto)"
}
