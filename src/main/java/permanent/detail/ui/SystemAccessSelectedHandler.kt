/*
 * Forwards a chosen SystemAccess to the fragment's view model through applyChanges. It passes only
 * the systemAccess argument by name and reads fragment.viewModel each time it is invoked.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess

internal class SystemAccessSelectedHandler(
    private val fragment: JupiterPermanentUserFragment,
) : (SystemAccess) -> Unit {
    override fun invoke(it: SystemAccess) {
        fragment.viewModel.applyChanges(systemAccess = it)
    }
}
