/*
 * Shows NoConnectionErrorFragment and wires its retry and sign-out results to the given callbacks.
 * It does this once the activity is resumed, so the fragment manager can accept transactions. An
 * existing instance found by tag is reused, so calling this again does not stack a second dialog.
 */
package app.error.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

fun AppCompatActivity.launchStartConnectionErrorDialogForResult(
    onRetry: () -> Unit,
    onSignOut: () -> Unit
) {
    // The block runs once, when the activity is first RESUMED, and shows the dialog unless one is
    // already added.
    lifecycleScope.launch {
        withResumed {
            // The class name is the lookup tag, matching the tag passed to show below.
            val dialog = (supportFragmentManager.findFragmentByTag(NoConnectionErrorFragment::class.java.name)
                as? NoConnectionErrorFragment) ?: NoConnectionErrorFragment()

            // The listener is tied to the activity's lifecycle, and the key must match the one
            // NoConnectionErrorFragment posts.
            supportFragmentManager.setFragmentResultListener(
                "START_ERROR_DIALOG_RETRY",
                this@launchStartConnectionErrorDialogForResult,
                RetryResultListener(onRetry, this@launchStartConnectionErrorDialogForResult, dialog)
            )

            supportFragmentManager.setFragmentResultListener(
                "START_ERROR_DIALOG_SIGN_OUT",
                this@launchStartConnectionErrorDialogForResult,
                SignOutResultListener(onSignOut, this@launchStartConnectionErrorDialogForResult, dialog)
            )

            // If a reused instance is already attached, showing it again is skipped, and only the
            // listeners are registered anew.
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, NoConnectionErrorFragment::class.java.name)
            }

        }
    }
}
