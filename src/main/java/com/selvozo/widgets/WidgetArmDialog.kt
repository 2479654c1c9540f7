/*
 * createIntent writes absent values as markers, 0 for the code length and -1 for the event.
 * onCreate reads them back, wraps a numeric password field in an AlertDialog, and on a button
 * press passes the event id, panel id and typed code to WidgetWorker as work data.
 */
package com.selvozo.widgets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.work.workDataOf
import com.selvozo.crow.R
import com.selvozo.data.WidgetWorker
import com.selvozo.models.arming.ArmingEvent

/**
 * The status widget's PIN dialog: asks for the panel code and sends the arming event with it
 * through the widget's worker. Without a given event the user picks full or partial arming.
 */
class WidgetArmDialog : AppCompatActivity() {

    object WidgetArmDialogIntents {
        /**
         * A null pinCodeLength becomes 0, meaning no length limit. A null armingEvent becomes -1,
         * which makes onCreate offer both Arm and ArmPartial.
         */
        fun createIntent(context: Context, panelId: String?, pinCodeLength: Int?, armingEvent: ArmingEvent?): Intent =
            Intent(context, WidgetArmDialog::class.java)
                .putExtra(EXTRA_PANEL_ID, panelId)
                .putExtra(EXTRA_PIN_CODE_LENGTH, pinCodeLength ?: 0)
                .putExtra(EXTRA_ARMING_EVENT_ID, armingEvent?.id ?: -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a panel id the activity finishes at once and builds no dialog.
        val panelId = intent.getStringExtra(EXTRA_PANEL_ID) ?: return finish()
        val eventId = intent.getIntExtra(EXTRA_ARMING_EVENT_ID, -1)
        val code = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // A length of 0 or less adds no filter, so input stays unlimited. With 4, typing stops
            // after four digits.
            val length = intent.getIntExtra(EXTRA_PIN_CODE_LENGTH, 0)
            if (length > 0) filters = arrayOf(InputFilter.LengthFilter(length))
        }
        // code.text is read when a button is pressed, so the work data holds whatever was typed at
        // that moment.
        val send = { event: ArmingEvent ->
            WidgetWorker.WorkScheduler.enqueueWorkReplace(
                this,
                "ACTION_QUICK_ARM",
                workDataOf(
                    "ACTION" to "ACTION_QUICK_ARM",
                    "EXTRA_ARM_COMMAND_HELPER_EVENT_ID" to event.id,
                    "EXTRA_ARM_COMMAND_HELPER_PANEL_ID" to panelId,
                    "EXTRA_ARM_COMMAND_HELPER_PIN_CODE" to code.text.toString(),
                )
            )
        }
        // Cancel has no listener of its own. It only dismisses, and the dismiss listener below
        // ends the activity.
        val dialog = AlertDialog.Builder(this).setView(code).setNegativeButton(R.string.button_cancel, null)
        // -1 means no event was given, so the user picks full or partial arming.
        if (eventId == -1) {
            dialog.setTitle(R.string.pin_info_arm)
                .setPositiveButton(R.string.arm) { _, _ -> send(ArmingEvent.Arm) }
                .setNeutralButton(R.string.widget_arm_partial) { _, _ -> send(ArmingEvent.ArmPartial) }
        } else {
            val event = ArmingEvent.fromId(eventId)
            // Only Disarm gets the disarm title and button. Every other event is shown as arming.
            dialog.setTitle(if (event == ArmingEvent.Disarm) R.string.pin_info_disarm else R.string.pin_info_arm)
                .setPositiveButton(if (event == ArmingEvent.Disarm) R.string.disarm else R.string.arm) { _, _ -> send(event) }
        }
        // Any dismissal ends the activity: cancel, a button press or back.
        dialog.setOnDismissListener { finish() }.show()
    }

    /**
     * These are the keys that createIntent writes and onCreate reads.
     */
    companion object {
        const val EXTRA_PANEL_ID = "com.selvozo.intent.extra.ARMING_PANEL_ID"
        const val EXTRA_PIN_CODE_LENGTH = "com.selvozo.intent.extra.PIN_CODE_LENGTH"
        const val EXTRA_ARMING_EVENT_ID = "com.selvozo.intent.extra.ARMING_EVENT_ID"
    }
}
