/*
 * Parcelable camera entry with a mutable, nullable id and label read by Moshi from the Id and
 * Label keys.
 */
package com.selvozo.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PhotoCamera(
    @Json(name = "Id")
    var id: String? = null,
    @Json(name = "Label")
    var label: String? = null,
) : Parcelable
