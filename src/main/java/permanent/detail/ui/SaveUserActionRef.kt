/*
 * Wraps the view model's revertChanges call as a no-argument function value so it can be passed as
 * a callback.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel

internal class SaveUserActionRef(
    private val viewModel: PermanentUserDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.revertChanges()
    }
}
