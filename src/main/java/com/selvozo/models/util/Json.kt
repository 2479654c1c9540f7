package com.selvozo.models.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier

/**
 * The JSON the older screens hand one another in intent extras (contact lists, smart plug timers,
 * an app user). Fields go by their own names, and transient ones (a contact's dummyId, which tells
 * the contacts apart on the editing screen) go too; text that can't be read gives null.
 */
object Json {

    private val gson: Gson = GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create()

    fun serialize(value: Any?): String? = value?.let { gson.toJson(it) }

    fun <T> deserialize(json: String?, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: RuntimeException) {
        null
    }

    fun <T> deserializeList(json: String?, type: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: RuntimeException) {
        null
    }
}
