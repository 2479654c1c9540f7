/*
 * Three dialog click listeners, one per button slot, with the same body. An action that is present
 * is passed to the fragment's view model. A null action means the click sends nothing. The dialog
 * and the button index are not read.
 */
package automation.ui

import android.content.DialogInterface
import app.automation.rules3.ViewModelAction

/**
 * The alert dialog's buttons: each hands its action, when it has one, to the view model.
 */
class PositiveClickListener(
    private val action: ViewModelAction?,
    private val fragment: AutomationBaseFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The view model is fetched from the fragment at click time, not stored when the listener
        // is built.
        action?.let { fragment.getViewModel().onAction(it) }
    }
}

class NegativeClickListener(
    private val action: ViewModelAction?,
    private val fragment: AutomationBaseFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.let { fragment.getViewModel().onAction(it) }
    }
}

class NeutralClickListener(
    private val action: ViewModelAction?,
    private val fragment: AutomationBaseFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.let { fragment.getViewModel().onAction(it) }
    }
}
