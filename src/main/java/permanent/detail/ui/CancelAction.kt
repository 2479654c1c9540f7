/*
 * Adapts the view model to a no-argument callback; each call runs goToNextStep on it.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.PermanentUserDetailViewModel

class CancelAction(
    private val viewModel: PermanentUserDetailViewModel
) :
    () -> Unit {

    override fun invoke() {
        viewModel.goToNextStep()
    }
}
