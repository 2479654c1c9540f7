package dalsatro

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui3.navigateIfPossible
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import kotlinx.coroutines.launch

/**
 * Listens for the video consent dialog result and then navigates to the dialog.
 *
 * A missing result is reported as [DalsaTroResult.DELAYED]. The callback runs once the
 * fragment is at least started.
 */
fun Fragment.launchDalsaTroDialog(
    navController: NavDirections,
    callback: (DalsaTroResult) -> Unit
) {
    // The listener is registered before navigating below, so a result the dialog sets is not
    // missed. The key must match the one the dialog sets its result under.
    setFragmentResultListener("video-consent-dialog-result") { _, bundle ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("video-consent-result", DalsaTroResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("video-consent-result") as? DalsaTroResult
        }
        // The callback is held back until the fragment is at least STARTED, even if the result
        // arrives while it is stopped.
        lifecycleScope.launch {
            whenStarted {
                // A bundle without a readable "video-consent-result" entry is reported as DELAYED,
                // so the callback always gets a value.
                val reported = result ?: DalsaTroResult.DELAYED
                callback(reported)
            }
        }
    }
    findNavController().navigateIfPossible(navController)
}
