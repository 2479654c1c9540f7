package com.selvozo.data.automation.model

import com.squareup.moshi.Json

/**
 * Body of add and update: what the user sets on a rule.
 */
data class AutomationRuleUpsertDto(
    val name: String,
    @param:Json(name = "when") val timeWhen: WhenDto,
    val action: ActionDto,
    val smartPlugSlotIds: List<String>?,
)
