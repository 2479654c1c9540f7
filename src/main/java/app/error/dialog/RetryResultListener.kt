package app.error.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener

/**
 * Listener for the start's connection error dialog's retry result: the dialog has closed itself,
 * so the activity drops the listener and runs the retry.
 */
class RetryResultListener(
    private val onRetry: () -> Unit,
    private val activity: AppCompatActivity,
    @Suppress("UNUSED_PARAMETER") dialog: NoConnectionErrorFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.supportFragmentManager.clearFragmentResultListener(requestKey)
        onRetry()
    }
}
