/*
 * Carries a change to a person's access. Every field but smsCode defaults to null, so a caller can
 * set only some of them, while smsCode is required and sent as ValidationCode.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The pin property maps to the PanelPinCode key.
 */
@JsonClass(generateAdapter = true)
data class ChangeAccessDto(
    @Json(name = "IsLegalOwner") val isLegalOwner: Boolean? = null,
    @Json(name = "IsSystemUser") val isSystemUser: Boolean? = null,
    @Json(name = "IsAppUser") val isAppUser: Boolean? = null,
    @Json(name = "InvitePhoneNumber") val invitePhoneNumber: String? = null,
    @Json(name = "IsAdminUser") val isAdminUser: Boolean? = null,
    @Json(name = "IsChild") val isChild: Boolean? = null,
    @Json(name = "PanelPinCode") val pin: String? = null,
    @Json(name = "FeatureAccesses") val featureAccesses: List<String>? = null,
    @Json(name = "ValidationCode") val smsCode: String,
)
