package com.selvozo.models.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonAdapters

/**
 * JSON text of the models, for values handed between screens as intent extras (lists of timers,
 * contacts, users).
 */
object Json {

    private val moshi: Moshi = Moshi.Builder().add(JsonAdapters()).build()

    /** The JSON of [value], by its runtime type; null for null. */
    fun serialize(value: Any?): String? =
        value?.let { moshi.adapter(Any::class.java).toJson(it) }

    /** The list of [type] that [json] holds; null when the text is the JSON null. */
    fun <T> deserializeList(json: String, type: Class<T>): List<T>? =
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
}
