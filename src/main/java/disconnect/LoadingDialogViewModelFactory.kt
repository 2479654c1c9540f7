/*
 * Dagger implements this to build a LoadingDialogViewModel from one screen's key, repository and
 * trigger plus injected dependencies.
 */
package disconnect

import app.repository.ValidatedSmsCode
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableSharedFlow

@AssistedFactory
internal interface LoadingDialogViewModelFactory {
    fun create(
        screenKey: String,
        repository: ValidatedSmsCode,
        refreshConnectionTrigger: MutableSharedFlow<Unit>,
    ): LoadingDialogViewModel
}
