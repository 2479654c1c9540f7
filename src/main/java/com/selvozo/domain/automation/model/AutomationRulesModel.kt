package com.selvozo.domain.automation.model

/**
 * rules and evdaVo default to empty; configuration and restrictions must be given.
 */
data class AutomationRulesModel(
    val configuration: AutomationConfiguration,
    val rules: List<AutomationRuleModel> = emptyList(),
    val restrictions: AutomationRestrictionsModel,
    val evdaVo: List<SmartPlugModel> = emptyList(),
)
