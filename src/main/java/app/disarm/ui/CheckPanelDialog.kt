/*
 * Opens the disarm check dialog from a fragment and sends its outcome back to the caller. It
 * registers a result listener on the parent fragment manager, then shows the dialog with its title
 * and description arguments.
 */
package app.disarm.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal fun Fragment.showCheckPanelIsDisarmedDialog(
    title: String,
    description: String,
    zalviVioResult: ((Boolean) -> Unit)?,
    onDismiss: () -> Unit,
) {
    // The listener is registered before the dialog is shown so the result is caught. It is tied to
    // viewLifecycleOwner, which needs this fragment's view to exist.
    parentFragmentManager.setFragmentResultListener(
        CheckPanelIsDisarmedDialogFragment.RESULT_KEY,
        viewLifecycleOwner,
        DisarmDialogCallback(
            onDismiss,
            zalviVioResult,
        ),
    )

    CheckPanelIsDisarmedDialogFragment().apply {
        arguments = Bundle().apply {
            putString("title", title)
            putString("description", description)
        }
    }.show(
        parentFragmentManager,
        "CheckPanelIsDisarmedDialogFragment",
    )
}
