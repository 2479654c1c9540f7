/*
 * Passes a chosen AppAccess to the fragment's view model through applyChanges. The view model is
 * looked up at each call, not when the handler is built.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.crow.home.zenvelix.permanent.detail.model.AppAccess
import kotlin.jvm.internal.Lambda

class AppAccessSelectedHandler(
    private val fragment: JupiterPermanentUserFragment
) : Lambda<Unit>(1), Function1<AppAccess, Unit> {

    override fun invoke(access: AppAccess) {
        fragment.viewModel.applyChanges(appAccess = access)
    }
}
