/*
 * Holds the add-contact screen state in a Compose state holder and runs two coroutines in
 * viewModelScope. At creation it loads a phone prefix from the panel adapter, and save sends the
 * entered contact to the update use case. Each run sets showLoading before its call and clears it
 * afterwards. A Left result becomes GENERIC_ERROR, and a successful save is signalled through
 * contactAddedLive.
 */
package planned.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.selvozo.crow.planned.presentation.model.AddContactError
import com.selvozo.crow.planned.presentation.model.AddContactModel
import kotlinx.coroutines.launch
import app.panel.PanelRepositoryAdapter
import app.planned.usecase.UpdatePersonDetailsUseCase

class AddContactViewModel(
    private val prefixProvider: PanelRepositoryAdapter,
    private val repository: UpdatePersonDetailsUseCase
) : ViewModel() {

    private val _uiState = mutableStateOf(AddContactModel())
    /**
     * Reads and writes go through the mutableStateOf holder, so Compose readers recompose on each
     * assignment, and only this class can assign.
     */
    var uiState: AddContactModel
        get() = _uiState.value
        private set(value) {
            _uiState.value = value
        }

    private val _contactAdded: MutableLiveData<Unit> = MutableLiveData()
    val contactAddedLive: LiveData<Unit> = _contactAdded

    init {
        viewModelScope.launch {
            uiState = uiState.copy(showLoading = true)
            val result = prefixProvider.runOnDispatcher()
            // A Right replaces the prefix and clears any earlier failure, while a Left keeps the
            // current prefix and only records the error.
            val model = when (result) {
                is Either.Right -> {
                    uiState.copy(prefix = result.value.phonePrefix, failure = null)
                }
                is Either.Left -> {
                    uiState.copy(failure = AddContactError.GENERIC_ERROR)
                }
            }
            uiState = model.copy(showLoading = false)
        }
    }

    /**
     * Only name, lastName and mobilePhone are read from the argument, and its other fields are
     * ignored.
     */
    fun save(it: AddContactModel) {
        viewModelScope.launch {
            uiState = uiState.copy(showLoading = true)
            val params = UpdatePersonDetailsUseCase.Params(
                it.name,
                it.lastName,
                it.mobilePhone
            )
            when (repository.invoke(params)) {
                is Either.Right -> _contactAdded.value = Unit
                is Either.Left -> uiState = uiState.copy(failure = AddContactError.GENERIC_ERROR)
            }
            // This runs after both branches, so loading is cleared whether the save succeeded or
            // failed.
            uiState = uiState.copy(showLoading = false)
        }
    }
}
