/*
 * A callable that sends a confirm-submit event only when edit mode is on. Outside edit mode,
 * invoking it does nothing.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent

internal class ConfirmSubmitAction(
  private val isEditMode: Boolean,
  private val onEvent: (AutomationEvent) -> Unit
) : () -> Unit {

  override fun invoke() {
    if (isEditMode) {
      onEvent(AutomationEvent.ConfirmSubmit)
    }
  }
}
