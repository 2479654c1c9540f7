package app.error.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun AppCompatActivity.launchStartConnectionErrorDialogForResult(
    onRetry: () -> Unit,
    onSignOut: () -> Unit
) {
    // The block reruns on every return to RESUMED, which re-registers both listeners and shows a
    // new dialog.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val dialog = NoConnectionErrorFragment()

            // Both keys match the ones NoConnectionErrorFragment posts. Registering again under
            // the same key replaces the earlier listener.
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

            // The class name serves as the fragment tag.
            dialog.show(supportFragmentManager, NoConnectionErrorFragment::class.java.name)

        }
    }
}
