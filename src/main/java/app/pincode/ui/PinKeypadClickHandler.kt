/*
 * Turns a keypad press into a pin change: a digit goes into the first empty slot, and delete
 * clears the last filled slot.
 */
package app.pincode.ui

import app.zalvivio.CodeSubmitAction
import kotlinx.collections.immutable.ImmutableList

class PinKeypadClickHandler(
  private val pinDigits: ImmutableList<String?>,
  private val onPinChanged: CodeSubmitAction
) : (PinAction) -> Unit {

  override fun invoke(button: PinAction) {
    when (button) {
      // With no filled slot, or with no empty slot for a digit, the search returns −1 and that
      // index is passed on as it is.
      PinAction.Delete -> {
        onPinChanged(
          pinDigits.indexOfLast  {it != null},
          null
        )
      }

      is PinAction.Numeric -> {
        onPinChanged(
          pinDigits.indexOfFirst {it == null},
          button.number.toString()
        )
      }
    }
  }
}
