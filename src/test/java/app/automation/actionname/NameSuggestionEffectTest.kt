/*
 * Runs NameSuggestionEffect once per case with plain state holders and real string resources, and
 * captures the proposed name through a callback held in a holder. Each run must also set the
 * applied flag, including the case where no name is proposed.
 */
package app.automation.actionname

import androidx.compose.runtime.MutableState
import app.resources.AndroidResourceProvider
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new rule gets a name from its action and days while the user has not named it. */
@RunWith(RobolectricTestRunner::class)
class NameSuggestionEffectTest {

    /** A plain holder, so the test writes no Compose snapshot state. */
    private class Holder<T>(override var value: T) : MutableState<T> {
        override fun component1() = value
        override fun component2(): (T) -> Unit = { value = it }
    }

    /**
     * Returns the name passed to the callback, or null when the effect never calls it; applied
     * starts false and must be true afterwards.
     */
    private fun suggest(action: ActionModel, days: WeekdaysModel): String? {
        var name: String? = null
        val applied = Holder(false)
        val effect = NameSuggestionEffect(
            AndroidResourceProvider(RuntimeEnvironment.getApplication()),
            action,
            days,
            applied,
            Holder(true),
            Holder({ it: String -> name = it }),
        )
        // runBlocking supplies the coroutine scope the effect is invoked with, and waits for the
        // effect to finish.
        runBlocking { effect(this) }
        assertTrue(applied.value)
        return name
    }

    @Test
    fun suggestsActionAndDays() {
        // All five leading days set must read as Weekdays, while Monday and Friday alone must read
        // as short day names joined by a comma.
        val workdays = WeekdaysModel(listOf(true, true, true, true, true, false, false))
        assertEquals(
            "Partially arm Weekdays",
            suggest(ActionModel(ActionTypeModel.ArmStateChange, StateChangeModel.DisarmToPartialArm), workdays)
        )
        val monFri = WeekdaysModel(listOf(true, false, false, false, true, false, false))
        assertEquals(
            "Turn on smart plug Mon, Fri",
            suggest(ActionModel(ActionTypeModel.SmartPlugStateChange, StateChangeModel.On), monFri)
        )
        // An undefined action yields no name, yet suggest still asserts that applied was set.
        assertEquals(null, suggest(ActionModel(ActionTypeModel.Undefined, StateChangeModel.Undefined), workdays))
    }
}
