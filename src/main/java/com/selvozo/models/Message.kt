package com.selvozo.models

import com.squareup.moshi.Json

/**
 * One message of the user's inbox in full. Until it is fetched only [subjectKey] and [templateId]
 * are known and [loaded] is false.
 */
data class Message(
    @Json(name = "Id") val id: String? = null,
    @Json(name = "SubjectKey") val subjectKey: String? = null,
    @Json(name = "Title") val subject: String? = null,
    @Json(name = "Body") val body: Body? = null,
    @Json(name = "Attachments") val attachments: List<String>? = null,
    @Json(name = "TemplateId") val templateId: Int = 0,
    @Json(name = "Date") val createdDate: String? = null,
    @Json(name = "IsRead") val isRead: Boolean = false,
    @Json(name = "UnreadMessages") val unreadMessages: Int = 0,
    @Json(name = "Loaded") val loaded: Boolean = id != null,
)
