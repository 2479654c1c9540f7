package callbacks

import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment

/**
 * The confirm of the account home's error alert (ShowErrorDialogAction): the error was shown, as the
 * screen's clearError tells the view model. [kind] told apart the callbacks that the shrinker merged
 * into one.
 */
class FragmentCallback(private val fragment: AccountHomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onErrorShown()
    }
}
