package com.selvozo.data.feedback.model

import com.squareup.moshi.Json

/**
 * Sets the feedback status flags again; a null flag is left out and stays as it is.
 */
data class ResetNativeRatingDto(
    @Json(name = "isNativeRatingAvailable")
    val hasNativeRating: Boolean? = null,
    @Json(name = "isFeedbackOptionAvailable")
    val hasFeedback: Boolean? = null
)
