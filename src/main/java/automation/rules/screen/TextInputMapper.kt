package automation.rules.screen

import rules.AutomationRuleEvent

/**
 * Maps a [String] to an [AutomationRuleEvent.TextChanged] event.
 */
internal val TextInputMapper = { newText: String ->
    AutomationRuleEvent.TextChanged(newText)
}
