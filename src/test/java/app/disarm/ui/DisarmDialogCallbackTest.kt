/*
 * Calls the callback's onFragmentResult directly with the dialog's result key, first with a bundle
 * holding a Success result and then with an empty bundle, and checks the recorded events: the
 * armed flag reaches the second lambda and the empty bundle, taken as a cancel, runs the first.
 */
package app.disarm.ui

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check-panel dialog's answer: a cancel runs onDismiss, a success hands on whether the panel was armed. */
@RunWith(RobolectricTestRunner::class)
class DisarmDialogCallbackTest {

    @Test
    fun cancelDismissesAndSuccessReportsTheArmedState() {
        val events = mutableListOf<String>()
        val callback = DisarmDialogCallback({ events += "dismissed" }, { armed -> events += "armed=$armed" })

        callback.onFragmentResult(
            CheckPanelIsDisarmedDialogFragment.RESULT_KEY,
            bundleOf(CheckPanelIsDisarmedDialogFragment.BUNDLE_KEY to CheckPanelResult.Success(panelWasArmed = true)),
        )
        callback.onFragmentResult(CheckPanelIsDisarmedDialogFragment.RESULT_KEY, bundleOf())

        assertEquals(listOf("armed=true", "dismissed"), events)
    }
}
