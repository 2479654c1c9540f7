package com.selvozo.data.feedback.model

/**
 * What the backend offers the person: the in-app feedback form, the store's rating prompt, and
 * whether the person has declined to give feedback.
 */
data class FeedbackStatusDto(
    val isFeedbackOptionAvailable: Boolean = false,
    val isNativeRatingAvailable: Boolean = false,
    val hasDeclinedFeedback: Boolean = false
)
