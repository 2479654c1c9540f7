package app.ui4

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.inject.BaseAccountActivity
import com.selvozo.crow.R

/** The older screens' confirmation dialogs. */
object DialogHelper {

    /**
     * Asks the user to confirm signing out (the logout question and message, in the screen's translations);
     * Yes runs [onConfirm], Cancel closes the dialog. Nothing shows once [fragmentManager]'s state is saved.
     */
    @JvmStatic
    fun show(activity: BaseAccountActivity, fragmentManager: FragmentManager, onConfirm: () -> Unit) {
        if (fragmentManager.isStateSaved) return
        AlertDialog.Builder(activity)
            .setTitle(activity.translate(R.string.logout_question))
            .setMessage(activity.translate(R.string.logout_message))
            .setPositiveButton(activity.translate(R.string.yes), FunctionDialogClickListener(onConfirm))
            .setNegativeButton(activity.translate(R.string.cancel), null)
            .show()
    }
}
