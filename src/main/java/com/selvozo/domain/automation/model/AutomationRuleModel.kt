/*
 * One automation rule with its schedule, action, enabled and skip state, and smart plugs; hasError
 * alone is mutable.
 */
package com.selvozo.domain.automation.model

data class AutomationRuleModel(
    val id: String,
    val name: String,
    val description: Pair<StateChangeModel, String>,
    val timeWhen: TimeWhenModel,
    val action: ActionModel,
    val isEnabled: Boolean,
    var hasError: Boolean,
    val isNew: Boolean,
    val skipForToday: SkipForTodayModel,
    val evdaVo: List<SmartPlugModel> = emptyList(),
)
