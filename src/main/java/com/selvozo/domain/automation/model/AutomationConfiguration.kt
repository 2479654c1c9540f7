/*
 * Automation settings that default to non-admin with support level NONE.
 */
package com.selvozo.domain.automation.model

data class AutomationConfiguration(
    val isAdmin: Boolean = false,
    val supportLevel: AutomationSupportLevel = AutomationSupportLevel.NONE
)
