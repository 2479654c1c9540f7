package com.selvozo.crow.history.data.model

import com.squareup.moshi.Json

/**
 * One page of the panel's history; pages are numbered from 1.
 */
data class HistoryPageDto(
    val events: List<EventDto>,
    @Json(name = "totalCount") val totalEvents: Int,
    val totalPages: Int,
    val pageSize: Int,
)
