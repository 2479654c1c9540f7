/*
 * Zero-argument callback that shows the fragment's alert dialog with the generic error title and
 * message, passing a FragmentCallback built from the fragment and 2.
 */
package account.ui

import callbacks.FragmentCallback
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment

class ShowErrorDialogAction(
    private val fragment: AccountHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showAlertDialog(
            R.string.upps,
            R.string.generic_error_message,
            FragmentCallback(fragment, 2)
        )
    }
}
