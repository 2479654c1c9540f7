/*
 * Reads the ArmingResult parcelable out of a fragment result bundle and passes it to the callback;
 * a bundle without that entry calls nothing.
 */
package fragmentresult

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import app.zalvivio.ArmingResult

/**
 * Hands the arming-code dialog's result, stored under arming-code-dialog-result, to [listener].
 */
class FragmentResultAdapter(
    private val listener: (ArmingResult) -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The request key is not checked, so any result delivered here is read the same way.
        BundleCompat.getParcelable(result, "arming-code-dialog-result", ArmingResult::class.java)?.let(listener)
    }
}
