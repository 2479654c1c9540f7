package com.selvozo.domain.feedback.model

/**
 * The person's feedback status as the app uses it: whether the in-app rating and the feedback form
 * may be offered, and whether the person declined feedback. Nothing is offered by default.
 */
data class FeedbackDomainDto(
    val isNativeRatingAvailable: Boolean = false,
    val isFeedbackOptionAvailable: Boolean = false,
    val userHasDeclinedFeedback: Boolean = false
)
