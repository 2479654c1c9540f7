package app.pincode.ui

/**
 * A key of the PIN keypad: a digit, or delete.
 */
sealed class PinAction {
    data class Numeric(val number: Int) : PinAction()

    data object Delete : PinAction()
}
