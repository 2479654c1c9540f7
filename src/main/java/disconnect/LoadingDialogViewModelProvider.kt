/*
 * Adapts the assisted factory to ViewModelProvider.Factory, so a view model store can create a
 * LoadingDialogViewModel bound to this screen's key, repository and trigger.
 */
package disconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ValidatedSmsCode
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LoadingDialogViewModelProvider(
    private val viewModelFactory: LoadingDialogViewModelFactory,
    private val screenKey: String,
    private val repository: ValidatedSmsCode,
    private val refreshConnectionTrigger: MutableSharedFlow<Unit>,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, and every request returns a LoadingDialogViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(
            screenKey,
            repository,
            refreshConnectionTrigger
        ) as T
    }
}
