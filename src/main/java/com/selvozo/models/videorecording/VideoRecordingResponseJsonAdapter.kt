/*
 * Converts VideoRecordingResponse to and from a JSON object with the keys Id, Name,
 * WhenPartiallyArming, WhenDisarming and Rules, passing each value to an adapter taken from Moshi
 * at construction. fromJson reads the object in one pass and records in a bitmask which of the
 * first four keys appeared. It then picks either the primary constructor or a reflective defaults
 * constructor, which is cached in constructorRef. toJson writes the five keys in the same order.
 */
package com.selvozo.models.videorecording

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoRecordingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoRecordingResponse>() {
  /**
   * selectName returns a key's index in this list, so the branches 0 to 4 in fromJson rely on this
   * order; reordering the names would assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name",
      "WhenPartiallyArming", "WhenDisarming", "Rules")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cameraId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "whenPartiallyArming")

  private val listOfCameraRuleResponseAdapter: JsonAdapter<List<CameraRuleResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CameraRuleResponse::class.java),
      emptySet(), "rules")

  /**
   * Two threads may both look up the constructor before either stores it; either result works
   * because both refer to the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VideoRecordingResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VideoRecordingResponse)"

  override fun fromJson(reader: JsonReader): VideoRecordingResponse {
    reader.beginObject()
    var cameraId: Long? = null
    var name: String? = null
    var whenPartiallyArming: Boolean? = null
    var whenDisarming: Boolean? = null
    var rules: List<CameraRuleResponse>? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cameraId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          whenPartiallyArming = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          whenDisarming = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        // Rules has no bit in the mask: an explicit JSON null fails here with unexpectedNull,
        // while a missing key fails later with missingProperty.
        4 -> rules = listOfCameraRuleResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rules", "Rules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, so this branch runs only when all four defaulted
    // keys appeared; with just Id and Name present, mask0 is -4 and the defaults path runs
    // instead.
    if (mask0 == -16) {
      // All defaulted properties were present, so the primary constructor is used.
      return VideoRecordingResponse(
          cameraId = cameraId,
          name = name,
          whenPartiallyArming = whenPartiallyArming,
          whenDisarming = whenDisarming,
          rules = rules ?: throw Util.missingProperty("rules", "Rules", reader)
      )
    }
    // Otherwise the synthetic defaults constructor applies the defaults for missing properties.
    val localConstructor: Constructor<VideoRecordingResponse> = this.constructorRef
        ?: VideoRecordingResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // mask0 tells the constructor which arguments to replace with defaults, where a set bit means
    // the key was absent; the trailing null fills the default-constructor marker parameter.
    return localConstructor.newInstance(
        cameraId,
        name,
        whenPartiallyArming,
        whenDisarming,
        rules ?: throw Util.missingProperty("rules", "Rules", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoRecordingResponse?) {
    if (value_ == null) {
      // A null value throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableLongAdapter.toJson(writer, value_.cameraId)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("WhenPartiallyArming")
    nullableBooleanAdapter.toJson(writer, value_.whenPartiallyArming)
    writer.name("WhenDisarming")
    nullableBooleanAdapter.toJson(writer, value_.whenDisarming)
    writer.name("Rules")
    listOfCameraRuleResponseAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}
