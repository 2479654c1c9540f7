package app.error.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import com.selvozo.crow.dialog.error.NoConnectionErrorDialog

/**
 * Listener for the no-connection dialog's retry result: the dialog has closed itself, so the
 * activity drops the listener and runs the retry.
 */
class AlertState(
    private val onRetry: () -> Unit,
    private val activity: AppCompatActivity,
    @Suppress("UNUSED_PARAMETER") dialog: NoConnectionErrorDialog
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.supportFragmentManager.clearFragmentResultListener(requestKey)
        onRetry()
    }
}
