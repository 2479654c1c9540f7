package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.selvozo.tc.R

/**
 * Offers the set-up wizard of a new panel: start runs [onStart], later runs [onDecline].
 */
fun showWizardDialog(activity: Activity, onStart: () -> Unit, onDecline: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.title_wizard_intro)
        .setMessage(R.string.wizard_popup_message)
        .setPositiveButton(R.string.wizard_popup_start) { _, _ -> onStart() }
        .setNegativeButton(R.string.wizard_popup_later) { _, _ -> onDecline() }
        .show()
}
