package com.selvozo.data.automation.model

import com.squareup.moshi.Json

/**
 * Body of the rules list of one panel: its rules and how many it may hold.
 */
data class AutomationRulesDto(
    val rules: List<AutomationRuleDto>,
    @param:Json(name = "restrictions") val restriction: AutomationRestrictionDto,
)

data class AutomationRestrictionDto(
    val maxRules: Int,
)
