/*
 * Drives the widget's PIN dialog activity under Robolectric, then reads back what it queued for
 * WorkManager. The activity starts from the intent built by the dialog's own intent helper. The
 * code is typed into the first EditText in the dialog's view tree, and the positive button is
 * clicked. The stored input Data of the unique work ACTION_QUICK_ARM is then read from
 * WorkManager's Room database, to check the action, event id, panel id and PIN.
 */
package com.selvozo.widgets

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.selvozo.models.arming.ArmingEvent
import androidx.work.Data
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The status widget's PIN dialog sends the disarm with the code the user typed to the widget's worker. */
@RunWith(RobolectricTestRunner::class)
class WidgetArmDialogTest {

    /**
     * Depth-first search: returns this view if it is an EditText, otherwise the first EditText
     * found among a ViewGroup's children in child order, or null when there is none.
     */
    private fun View.editText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
        else -> null
    }

    @Test fun disarmGoesToTheWorkerWithTheCode() {
        val context = RuntimeEnvironment.getApplication()
        // Only what is enqueued for the worker is read (WorkManager may stand from an earlier test).
        if (!WorkManager.isInitialized()) {
            // Workers would run on this executor, which ignores every task handed to it, so no
            // worker consumes the work after it is queued.
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { }).build())
        }
        val intent = WidgetArmDialog.WidgetArmDialogIntents.createIntent(context, "panel-1", 4, ArmingEvent.Disarm)
        Robolectric.buildActivity(WidgetArmDialog::class.java, intent).setup()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText("1234")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the tasks the click left on the main looper, so the work is queued before it is
        // looked up.
        ShadowLooper.idleMainLooper()

        // single() fails the test when nothing, or more than one entry, sits under that unique
        // name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ACTION_QUICK_ARM").get().single()
        // Room reads off the main thread.
        val input = Executors.newSingleThreadExecutor().submit<Data> {
            WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }.get()
        assertEquals("ACTION_QUICK_ARM", input.getString("ACTION"))
        // The -1 default makes a missing event id fail instead of quietly matching some id.
        assertEquals(ArmingEvent.Disarm.id, input.getInt("EXTRA_ARM_COMMAND_HELPER_EVENT_ID", -1))
        assertEquals("panel-1", input.getString("EXTRA_ARM_COMMAND_HELPER_PANEL_ID"))
        assertEquals("1234", input.getString("EXTRA_ARM_COMMAND_HELPER_PIN_CODE"))
    }
}
