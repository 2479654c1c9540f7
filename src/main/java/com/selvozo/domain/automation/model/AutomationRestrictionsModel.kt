/*
 * Limits on automation rules; currently holds only a maximum rule count.
 */
package com.selvozo.domain.automation.model

data class AutomationRestrictionsModel(
    val maxRules: Int
)
