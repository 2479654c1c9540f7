/*
 * Parses and writes HumidityAverageDto with Moshi's streaming API. While reading, it records in a
 * bit mask which of the two defaulted properties, Key and SectionKey, were present. If both were
 * present, it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so that missing keys get PlaceKey.UNKNOWN. Both place keys share
 * one PlaceKey adapter, and writing always emits all five keys in a fixed order.
 */
package com.selvozo.data.dto

import com.selvozo.models.lanredex.PlaceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HumidityAverageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HumidityAverageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Key", "Index",
      "SectionKey", "AverageHumidity")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val placeKeyAdapter: JsonAdapter<PlaceKey?> = moshi.adapter(PlaceKey::class.java,
      emptySet(), "placeKey")

  private val placeIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "placeIndex")

  private val humidityAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "humidity")

  /**
   * Cached reflective handle to the defaults constructor, looked up on the first read that lacks a
   * defaulted key and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<HumidityAverageDto>? = null

  public override fun fromJson(reader: JsonReader): HumidityAverageDto {
    var name: String? = null
    var placeKey: PlaceKey? = null
    var placeIndex: Int? = null
    var sectionKey: PlaceKey? = null
    var humidity: Double? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader)
        1 -> {
          placeKey = placeKeyAdapter.fromJson(reader)
          // Bit 1 stands for placeKey, the second constructor parameter. An explicit JSON null
          // still clears this bit, so the field stays null instead of becoming UNKNOWN.
          mask0 = mask0 and 2.inv()
        }
        2 -> placeIndex = placeIndexAdapter.fromJson(reader)
        3 -> {
          sectionKey = placeKeyAdapter.fromJson(reader)
          // Bit 3 stands for sectionKey, the fourth constructor parameter, and 8.inv() clears only
          // that bit.
          mask0 = mask0 and 8.inv()
        }
        4 -> humidity = humidityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys seen, the mask goes from -1 and ~2 = -3 to -3 and ~8 = -11. If only Key was
    // seen, the mask stays -3, so the reflective path runs and sectionKey gets its default.
    if (mask0 == -11) {
      // All defaulted parameters were read, call the constructor directly
      return HumidityAverageDto(
          name = name,
          placeKey = placeKey,
          placeIndex = placeIndex,
          sectionKey = sectionKey,
          humidity = humidity
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing values
      val localConstructor: Constructor<HumidityAverageDto> = this.constructorRef
          ?: HumidityAverageDto::class.java.getDeclaredConstructor(String::class.java,
              PlaceKey::class.java, Int::class.javaObjectType, PlaceKey::class.java,
              Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the constructor which parameters to replace with their defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(name, placeKey, placeIndex, sectionKey, humidity, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: HumidityAverageDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value.name)
    writer.name("Key")
    placeKeyAdapter.toJson(writer, value.placeKey)
    writer.name("Index")
    placeIndexAdapter.toJson(writer, value.placeIndex)
    writer.name("SectionKey")
    placeKeyAdapter.toJson(writer, value.sectionKey)
    writer.name("AverageHumidity")
    humidityAdapter.toJson(writer, value.humidity)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HumidityAverageDto").append(')')
    }
}
