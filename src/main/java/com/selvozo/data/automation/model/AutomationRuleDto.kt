package com.selvozo.data.automation.model

/**
 * One rule as the server sends it. smartPlugSlotIds is absent for rules that switch no plug.
 */
data class AutomationRuleDto(
    val id: String,
    val name: String,
    val timeWhen: WhenDto,
    val action: ActionDto,
    val isNew: Boolean,
    val canBeSkipped: Boolean,
    val remainingTime: Int?,
    val willBeSkipped: Boolean,
    val smartPlugSlotIds: List<String>?,
)
