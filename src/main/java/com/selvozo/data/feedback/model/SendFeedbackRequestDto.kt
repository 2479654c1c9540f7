package com.selvozo.data.feedback.model

/**
 * The feedback a person sends: a rating and a comment, with who and on which device.
 */
data class SendFeedbackRequestDto(
    val personId: String,
    val customerNumber: String,
    val nationId: Int,
    val deviceName: String,
    val rating: Int,
    val comment: String
)
