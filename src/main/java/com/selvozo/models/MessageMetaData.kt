package com.selvozo.models

import com.squareup.moshi.Json

/**
 * A message of the user's inbox as listed: its id, subject, template, date and whether it was read.
 */
data class MessageMetaData(
    @Json(name = "Id") val id: String,
    @Json(name = "Title") val subject: String? = null,
    @Json(name = "TemplateId") val templateId: Int = 0,
    @Json(name = "Date") val createdDate: String? = null,
    @Json(name = "IsRead") var isRead: Boolean = false,
)
