/*
 * Automation support tiers, each carrying an integer level from 0 to 2.
 */
package com.selvozo.domain.automation.model

enum class AutomationSupportLevel(val level: Int) {
    NONE(0),
    ARMING(1),
    SMART_PLUGS(2),

}
