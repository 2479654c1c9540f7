/*
 * Maps SecurityQuestionDto to and from a JSON object whose four string values all pass through one
 * shared String adapter. fromJson matches each key against options, stores the value in a nullable
 * local and skips unknown keys. After endObject it requires all four values. A JSON null for any
 * of them throws at once, naming both the Kotlin property and the JSON key. toJson writes the keys
 * in the same order as options.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SecurityQuestionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecurityQuestionDto>() {
    /**
     * Index 2 maps to question and index 3 to answer in fromJson, so this order and the when
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("panelId", "validationCode", "alarmCenterCodeword",
            "customerCodeword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "panelId")

    override fun fromJson(reader: JsonReader): SecurityQuestionDto {
        var panelId: String? = null
        var smsCode: String? = null
        var question: String? = null
        var answer: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> panelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelId",
                        "panelId", reader)
                1 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode",
                        "validationCode", reader)
                // Example: {"alarmCenterCodeword":"pet?","customerCodeword":"rex"} fills question
                // and answer, but because panelId and validationCode are absent, the constructor
                // call below throws missingProperty for panelId.
                2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "alarmCenterCodeword", reader)
                3 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "customerCodeword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, which is why skipName
                    // comes first; skipValue then drops the whole value, including nested objects
                    // or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SecurityQuestionDto(
                panelId = panelId ?: throw Util.missingProperty("panelId", "panelId", reader),
                smsCode = smsCode ?: throw Util.missingProperty("smsCode", "validationCode",
                        reader),
                question = question ?: throw Util.missingProperty("question",
                        "alarmCenterCodeword", reader),
                answer = answer ?: throw Util.missingProperty("answer", "customerCodeword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SecurityQuestionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panelId")
        stringAdapter.toJson(writer, value.panelId)
        writer.name("validationCode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("alarmCenterCodeword")
        stringAdapter.toJson(writer, value.question)
        writer.name("customerCodeword")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    /**
     * 41 = 21 for "GeneratedJsonAdapter(" + 19 for "SecurityQuestionDto" + 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SecurityQuestionDto").append(')')
    }
}
