package app.locks.ui

import com.selvozo.crow.home.products.locks.LocksViewModel
import zenvelix.viewmodel.ZenveLixViewModel

// Kind 0 is a back action on the locks screen; any other kind clears the permanent user detail state
internal class ReferenceAction(private val viewModel: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        // viewModel must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                viewModel as LocksViewModel
                viewModel.onAppBarBack()
            }
            else -> {
                viewModel as ZenveLixViewModel
                // Only error and dialog are cleared; the rest of the detail is kept.
                viewModel.permanentUserDetailState.value =
                    viewModel.permanentUserDetail.copy(error = null, dialog = null)
            }
        }
    }
}
