/*
 * Reads a TermsResult from a fragment-result bundle and delivers it to the callback once the
 * fragment is resumed.
 */
package app.terms

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selvozo.crow.dialog.terms.TermsResult

class TermsDialogResultListener(
    private val fragment: Fragment,
    private val callback: (TermsResult) -> Unit
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        val data: TermsResult? = result.getParcelable("terms-dialog-result")
        val scope = fragment.lifecycleScope
        scope.launchWhenResumed {
            // A missing entry becomes TermsResult.Empty, so the callback never gets null.
            callback(data ?: TermsResult.Empty)
        }
    }

}
