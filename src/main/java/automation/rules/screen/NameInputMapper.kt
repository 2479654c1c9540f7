package automation.rules.screen

import rules.AutomationRuleEvent

/**
 * Maps a [String] to an [AutomationRuleEvent.NameChanged] event.
 */
internal val NameInputMapper = { newName: String ->
    AutomationRuleEvent.NameChanged(newName)
}
