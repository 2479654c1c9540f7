/*
 * Zero-argument callback that asks for logout confirmation through the fragment's alert dialog,
 * using the logout question and description strings and the listener x_2(fragment, 1).
 */
package account.ui

import androidx.compose.material3.internal.x_2
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment

class ShowLogoutDialogAction(
    private val fragment: AccountHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showAlertDialog(
            R.string.logout_question,
            R.string.logout_description,
            x_2(fragment, 1),
        )
    }
}
