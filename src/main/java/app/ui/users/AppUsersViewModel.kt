package app.ui.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.repository.SettingsRepository
import result.ApiResult

import com.selvozo.models.AppUser
import com.selvozo.models.error.ApiError

import kotlinx.coroutines.launch

class AppUsersViewModel(
  private val repository: SettingsRepository,
) : ViewModel() {
  /**
   * The public types are read-only LiveData, while the backing fields are MutableLiveData so the
   * class can assign values.
   */
  val loadingState: LiveData<Boolean>
    field = MutableLiveData(false)
  val mutableError: LiveData<ApiError>
    field = MutableLiveData<ApiError>()
  val mutableUsers: LiveData<List<AppUser>>
    field = MutableLiveData<List<AppUser>>()

  fun getAppUsers() {
    viewModelScope.launch {
      loadingState.value = true
      val panelId = repository.login.panelId
      // Each call updates either users or error; the other keeps its previous value.
      when (val itemsResult = repository.settingsApi.getAppUsers(panelId)) {
        is ApiResult.Success -> mutableUsers.value = itemsResult.value
        is ApiResult.Failure -> mutableError.value = itemsResult.value
      }
      loadingState.value = false
    }
  }

  /**
   * These mapped views pass values through unchanged and emit only while observed.
   */
  val loading: LiveData<Boolean> = loadingState.map { it }

  val error: LiveData<ApiError> = mutableError.map { it }

  val users: LiveData<List<AppUser>> = mutableUsers.map { it }
}
