package app.pincode.ui

import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** Keypad presses become slot changes: a digit fills the first empty slot, delete clears the last filled one. */
class PinKeypadClickHandlerTest {

    private val changes = mutableListOf<Pair<Int, String?>>()

    private fun press(pin: List<String?>, key: PinAction) =
        PinKeypadClickHandler(persistentListOf(*pin.toTypedArray())) { index, digit -> changes += index to digit }(key)

    @Test fun digitsAndDelete() {
        press(listOf("1", null, null, null), PinAction.Numeric(7))
        press(listOf("1", "7", null, null), PinAction.Delete)
        press(listOf("1", "2", "3", "4"), PinAction.Numeric(5))
        press(listOf(null, null, null, null), PinAction.Delete)
        assertEquals(listOf(1 to "7", 1 to null, -1 to "5", -1 to null), changes)
    }
}
