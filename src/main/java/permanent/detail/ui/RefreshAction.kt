/*
 * Adapts the view model to a no-argument callback; each call runs revertChanges on it.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel

class RefreshAction(
    private val viewModel: PermanentUserDetailViewModel,
) :
    () -> Unit {

    override fun invoke() {
        viewModel.revertChanges()
    }
}
