/*
 * Adapts a plain name callback into the event stream by wrapping each new name in a name-changed
 * event.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent

internal class NameChangeHandler(
  private val onEvent: (AutomationEvent) -> Unit
): (String) -> Unit {
  override fun invoke(name: String) {
    onEvent(AutomationEvent.NameChanged(name))
  }
}
