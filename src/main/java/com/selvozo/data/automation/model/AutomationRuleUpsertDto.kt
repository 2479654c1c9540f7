package com.selvozo.data.automation.model

/**
 * Body of add and update: what the user sets on a rule.
 */
data class AutomationRuleUpsertDto(
    val name: String,
    val timeWhen: WhenDto,
    val action: ActionDto,
    val smartPlugSlotIds: List<String>?,
)
