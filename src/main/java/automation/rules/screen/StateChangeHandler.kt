/*
 * Wraps each state change from a callback in a state-changed event and passes it on to the event
 * handler.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent
import com.selvozo.domain.automation.model.StateChangeModel

internal class StateChangeHandler(
  private val onEvent: (AutomationEvent) -> Unit
): (StateChangeModel) -> Unit {
  override fun invoke(state: StateChangeModel) {
    onEvent(AutomationEvent.StateChanged(state))
  }
}
