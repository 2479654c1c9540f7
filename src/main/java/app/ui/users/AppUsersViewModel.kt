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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import app.api.ContactsApi
import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.models.AccessGroup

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

  // The user details screen (UserDetailsActivity) on the same view model: it invites a user, or
  // deletes or invites again one it shows, while the panel's state says whether it may.

  val loadingLive: LiveData<Boolean> = loading

  val errorLive: LiveData<ApiError> = error

  /** The panel's arming status, as the panel service reports it. */
  val panelStatusFlow = repository.coordinator.dataSource.panelStatus

  /** The current panel, or null until the panel service has one. */
  val panelLive = repository.coordinator.dataSource.panelFlow.map { it.getOrNull() }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  fun inviteUser(firstName: String, lastName: String, phone: String, accessGroup: AccessGroup) =
    send { repository.inviteUser(firstName, lastName, phone, accessGroup) }

  // Deleting and inviting again are calls of the older contacts API (app.api.ContactsApi), which
  // the settings service the graph hands the repository must be.
  fun deleteUser(user: AppUser) =
    send { (repository.settingsApi as ContactsApi).unInviteUser(UserInvitationDto(repository.login.panelId, user.appUserId.orEmpty())) }

  fun resendInvite(user: AppUser) =
    send { (repository.settingsApi as ContactsApi).resendUserInvite(UserInvitationDto(repository.login.panelId, user.appUserId.orEmpty())) }

  /** Runs [call] behind the loader; a failure that is an ApiError shows as the error, and a success reloads the users. */
  private fun send(call: suspend () -> ApiResult<*, Unit>) {
    viewModelScope.launch {
      loadingValue.value = true
      when (val result = call()) {
        is ApiResult.Success -> return@launch getAppUsers()
        is ApiResult.Failure -> (result.value as? ApiError)?.let { errorValue.value = it }
      }
      loadingValue.value = false
    }
  }
}
