/*
 * Reruns the phone number field composable with the same dispatcher when Compose restarts this
 * scope.
 */
package app.ui.compose

import app.alarm.compose.ArmStateDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart callback that invokes PhoneNumberFieldContent again on recomposition.
 */
class ContentWrapper(
    private val viewModel: ArmStateDispatcher,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument from the composer is ignored; the stored flags with the lowest bit
        // set are passed on instead.
        PhoneScreens.PhoneNumberFieldContent(viewModel, composer, updateChangedFlags(changedFlags or 1))
    }
}
