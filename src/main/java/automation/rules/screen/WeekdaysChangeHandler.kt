/*
 * Adapts a weekdays callback by wrapping each new weekday selection in a weekdays-changed event
 * for the event handler.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent
import com.selvozo.domain.automation.model.WeekdaysModel

internal class WeekdaysChangeHandler(
  private val onEvent: (AutomationEvent) -> Unit
): (WeekdaysModel) -> Unit {
  override fun invoke(weekdays: WeekdaysModel) {
    onEvent(AutomationEvent.WeekdaysChanged(weekdays))
  }
}
