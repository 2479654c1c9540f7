/*
 * Converts ChangeStatusRequestDto to and from JSON while keeping the Kotlin default for platform.
 * fromJson reads fields in any order and tracks in mask0 whether platform was supplied. Afterwards
 * it calls the public constructor when platform is present, and otherwise a cached synthetic
 * constructor that fills in the default. panelCode and panelId are required and non-null,
 * lockSerial may be absent or null, and toJson always writes all four keys.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeStatusRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeStatusRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("panelCode", "panelId",
      "lockSerial", "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "panelCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lockSerial")

  /**
   * Caches the reflective default-argument constructor. It is volatile so a lookup on one thread
   * is visible to others; concurrent first calls only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChangeStatusRequestDto>? = null

  override fun fromJson(reader: JsonReader): ChangeStatusRequestDto {
    var panelCode: String? = null
    var panelId: String? = null
    var lockSerial: String? = null
    var platform: String? = null
    // Each set bit marks a parameter whose default should apply; starting at -1 requests every
    // default until a value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          panelCode = stringAdapter.fromJson(reader)
          if (panelCode == null) {
            throw Util.unexpectedNull("panelCode", "panelCode", reader)
          }
        }
        1 -> {
          panelId = stringAdapter.fromJson(reader)
          if (panelId == null) {
            throw Util.unexpectedNull("panelId", "panelId", reader)
          }
        }
        2 -> {
          lockSerial = nullableStringAdapter.fromJson(reader)
          // This property is nullable, so even when the value is `null`, consider it "set" and
          // don't change the mask
        }
        // Clearing bit 3 (value 8), the slot of platform as the fourth parameter, records that its
        // default is not needed: the mask goes from -1 to -9.
        3 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
          // This property has a default value, so reset the mask bit. I.e. consider it "set"
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality with -9 means platform arrived, as in
    // {"panelCode":"a","panelId":"b","platform":"web"}; without platform the mask stays -1 and the
    // else branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters present
      val _panelCode = panelCode ?: throw Util.missingProperty("panelCode", "panelCode", reader)
      val _panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader)
      // The optional parameter was set, so use the public constructor
      return ChangeStatusRequestDto(
        panelCode = _panelCode,
        panelId = _panelId,
        lockSerial = lockSerial,
        platform = platform as String
      )
    } else {
      // Optional parameters are absent, find the correct constructor to use
      val localConstructor = this.constructorRef ?: ChangeStatusRequestDto::class.java
          .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // When platform was absent, the synthetic constructor receives it as null, and the still-set
      // bit 3 in mask0 makes it substitute "app". Required fields are checked here too, so a
      // missing panelCode throws before construction.
      return localConstructor.newInstance(if (panelCode == null) throw Util.missingProperty("panelCode", "panelCode", reader)
              else panelCode, if (panelId == null) throw Util.missingProperty("panelId", "panelId", reader)
              else panelId, lockSerial, platform, mask0, /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChangeStatusRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("panelCode")
    stringAdapter.toJson(writer, value_.panelCode)
    writer.name("panelId")
    stringAdapter.toJson(writer, value_.panelId)
    writer.name("lockSerial")
    nullableStringAdapter.toJson(writer, value_.lockSerial)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangeStatusRequestDto)"
}
