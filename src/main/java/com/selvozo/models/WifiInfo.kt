/*
 * Holds a device serial read from the JSON key "Serial", with a default when the key is absent.
 */
package com.selvozo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiInfo(
	@Json(name = "Serial")
	val serial: String = ""
)
