/*
 * Holds a fragment, view model, enabled flag and change mask, and when invoked redraws the account
 * home content through AccountHomeFragment.renderContent.
 */
package account.ui

import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment
import composeruntime.ComposerInstance
import recomposition.ChangedFlags

class AccountHomeContentComposable(
    private val fragment: AccountHomeFragment,
    private val viewModel: AccountViewModel,
    private val enabled: Boolean,
    private val changed: Int,
) : (ComposerInstance, Int) -> Unit {

    // Restart callback that re-runs the content with updated change flags.
    override fun invoke(composer: ComposerInstance, changedFlags: Int) {
        // The incoming changedFlags argument is ignored; only the captured changed value, with its
        // lowest bit set, goes through ChangedFlags.update.
        AccountHomeFragment.renderContent(fragment, viewModel, enabled, composer, ChangedFlags.update(changed or 1))
    }
}
