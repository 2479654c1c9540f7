/*
 * A zero-argument action that launches OpenSettings(viewModel) in the view model's coroutine
 * scope, so the work is cancelled when that view model is cleared.
 */
package app.locks.ui

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.home.products.locks.LocksViewModel
import kotlinx.coroutines.launch

public final class LaunchRefreshAction(
    private val viewModel: LocksViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            OpenSettings(viewModel)
        }
    }
}
