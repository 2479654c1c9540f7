package com.selvozo.data.automation.model

import com.squareup.moshi.Json

/**
 * One rule as the server sends it. smartPlugSlotIds is absent for rules that switch no plug.
 */
data class AutomationRuleDto(
    val id: String,
    val name: String,
    @param:Json(name = "when") val timeWhen: WhenDto,
    val action: ActionDto,
    val isNew: Boolean,
    val canBeSkipped: Boolean,
    val remainingTime: Int?,
    val willBeSkipped: Boolean,
    val smartPlugSlotIds: List<String>?,
)
