/*
 * Callback that forwards a chosen permission level to the fragment's viewModel as the
 * permissionLevel argument of applyChanges.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel

internal class PermissionLevelHandler(
    private val fragment: JupiterPermanentUserFragment
) : (PermissionLevel) -> Unit {

    override fun invoke(level: PermissionLevel) {
        fragment.viewModel.applyChanges(permissionLevel = level)
    }
}
