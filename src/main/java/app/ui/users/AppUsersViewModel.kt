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
   * The public types are read-only LiveData over MutableLiveData, which only the class assigns.
   */
  private val loadingValue = MutableLiveData(false)
  val loadingState: LiveData<Boolean> = loadingValue
  private val errorValue = MutableLiveData<ApiError>()
  val mutableError: LiveData<ApiError> = errorValue
  private val usersValue = MutableLiveData<List<AppUser>>()
  val mutableUsers: LiveData<List<AppUser>> = usersValue

  fun getAppUsers() {
    viewModelScope.launch {
      loadingValue.value = true
      val panelId = repository.login.panelId
      // Each call updates either users or error; the other keeps its previous value.
      when (val itemsResult = repository.settingsApi.getAppUsers(panelId)) {
        is ApiResult.Success -> usersValue.value = itemsResult.value
        is ApiResult.Failure -> errorValue.value = itemsResult.value
      }
      loadingValue.value = false
    }
  }

  /**
   * These mapped views pass values through unchanged and emit only while observed.
   */
  val loading: LiveData<Boolean> = loadingState.map { it }

  val error: LiveData<ApiError> = mutableError.map { it }

  val users: LiveData<List<AppUser>> = mutableUsers.map { it }
}
