package app.error.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.selvozo.crow.dialog.error.NoConnectionErrorDialog
import kotlinx.coroutines.launch

/**
 * Shows NoConnectionErrorDialog once resumed and forwards its retry result.
 */
fun AppCompatActivity.launchNoConnectionErrorDialogForResult(
    onRetry: () -> Unit
) {
    // The block runs once, when the activity first reaches RESUMED, so the dialog is built
    // and shown a single time.
    lifecycleScope.launch {
        withResumed {
            val dialog = NoConnectionErrorDialog()

            // The listener is registered before show() so a result posted by the dialog cannot be
            // missed. The key must match the one the dialog posts.
            supportFragmentManager.setFragmentResultListener(
                "ERROR_DIALOG_RETRY",
                this@launchNoConnectionErrorDialogForResult,
                AlertState(onRetry, this@launchNoConnectionErrorDialogForResult, dialog)
            )

            dialog.show(supportFragmentManager, NoConnectionErrorDialog::class.java.name)

        }
    }
}
