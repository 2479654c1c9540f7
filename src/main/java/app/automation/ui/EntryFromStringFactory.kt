/*
 * Wraps the given text, unchanged, in an EditRuleName intent.
 */
package app.automation.ui

import app.automation.rules4.AutomationRuleIntent

internal val EntryFromStringFactory: (String) -> AutomationRuleIntent.EditRuleName = { text: String ->
  AutomationRuleIntent.EditRuleName(text)
}
