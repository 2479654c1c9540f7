/*
 * Callback for a chosen user name that forwards it to the fragment's view model as the userName
 * argument of applyChanges.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

class UserNameSelectedHandler(private val fragment: JupiterPermanentUserFragment) :
    (UserName) -> Unit {

    override fun invoke(selectedName: UserName) {
        fragment.viewModel.applyChanges(userName = selectedName)
    }
}
