/*
 * Calls expandBottomSheet on a fresh bottom sheet dialog and checks the state of its behaviour:
 * expanded, skipping the collapsed state, not hideable, and with a peek height equal to the
 * display height. Each assertion covers one of those properties.
 */
package app.ui3

import android.content.res.Resources
import android.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/** expandBottomSheet opens a sheet expanded at the display's height, which the user can't hide. */
@RunWith(RobolectricTestRunner::class)
class ExpandBottomSheetTest {

    @Test fun sheetOpensExpanded() {
        // BottomSheetDialog needs a Material Components theme; wrapping the application context in
        // one lets the dialog inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val dialog = BottomSheetDialog(context)
        dialog.expandBottomSheet()
        val behavior = dialog.behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertTrue(behavior.skipCollapsed)
        assertFalse(behavior.isHideable)
        // The expected height comes from the system display metrics, so the check holds for
        // whatever display the test runner sets.
        assertEquals(Resources.getSystem().displayMetrics.heightPixels, behavior.peekHeight)
    }
}
