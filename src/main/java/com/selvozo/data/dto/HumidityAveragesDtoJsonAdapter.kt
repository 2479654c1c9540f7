/*
 * Reads and writes the Averages wrapper, handing the list and each of its elements to the adapter
 * that moshi supplies for a List of HumidityAverageDto. A missing Averages key yields a DTO with a
 * null list, not an empty one.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class HumidityAveragesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HumidityAveragesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Averages")

  /**
   * Builds the generic List<HumidityAverageDto> type at runtime so moshi can find an adapter that
   * also knows the element type.
   */
  private val averagesAdapter: JsonAdapter<List<HumidityAverageDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HumidityAverageDto::class.java),
      emptySet(), "averages")

  public override fun fromJson(reader: JsonReader): HumidityAveragesDto {
    var averages: List<HumidityAverageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> averages = averagesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HumidityAveragesDto(
        averages = averages
    )
  }

  /**
   * Writes exactly one key, and a null list is passed to the list adapter unchanged.
   */
  public override fun toJson(writer: JsonWriter, value: HumidityAveragesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Averages")
    averagesAdapter.toJson(writer, value.averages)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HumidityAveragesDto").append(')')
    }
}
