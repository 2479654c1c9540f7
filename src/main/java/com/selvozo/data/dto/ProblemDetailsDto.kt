package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so an empty JSON object decodes to an instance with all fields null.
 */
@JsonClass(generateAdapter = true)
data class ProblemDetailsDto(
    val type: String?,
    val title: String?,
    val detail: String?,
    val instance: String?,
    val status: Int?
) {
    // hashCode and toString follow the order type, title, status, detail, instance rather than the constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, null counting as 0; with all fields
        // null the result is 0.
        var result = type?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (detail?.hashCode() ?: 0)
        result = result * 31 + (instance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProblemDetailsDto(type=$type, title=$title, status=$status, detail=$detail, instance=$instance)"
}
