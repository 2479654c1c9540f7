/*
 * Holds settings state for one login. Panel data and panel status come as flows from the legacy
 * panel repository, and extension functions in this package fill pairs of loading flags and result
 * LiveData. Each pair is exposed again, either as the same object or mapped with a non-null
 * assertion. The init block refreshes the panel once. canModifyPanel reads the current panel and
 * status, and treats an unknown or failed status as not armed.
 */
package app.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.extensions.onlyValues
import app.legacy.panel.LegacyPanelRepository
import app.repository.PeopleRepository
import app.repository.SettingsRepository
import result.ApiResult
import app.ui3.SingleLiveEvent
import com.selvozo.models.ContactPersons
import com.selvozo.models.Directions
import com.selvozo.models.LockLanguages
import com.selvozo.models.Login
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.ui.settings.SmsCodeResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
  val login: Login,
  val dependencies: LegacyPanelRepository,
  val settingsRepository: SettingsRepository,
  val loginRepository: PeopleRepository,
) : ViewModel() {

  private val cachedPanelRepository = dependencies.api
  /**
   * Eager sharing starts collecting at once in the view model scope, so panelState and
   * panelStatusState fill before anything observes them.
   */
  private val started = SharingStarted.Eagerly

  /**
   * Null until the first value passes through onlyValues.
   */
  val panelState = cachedPanelRepository.panelFlow
    .onlyValues()
    .stateIn(viewModelScope, started, null)

  val panelStateLiveData = panelState.asLiveData()

  val panelUsersLoading = MutableLiveData(false)
  val panelUsersLoadingLive = panelUsersLoading

  val panelUsersResult = MutableLiveData<PanelUsersResult>()
  /**
   * map only emits values that have been set, so the assertion fails only if null is written to
   * panelUsersResult.
   */
  val panelUsersResultState = panelUsersResult.map { it!! }

  private val statusEvents = cachedPanelRepository.panelStatus

  /**
   * Until the status flow emits, the state reports success with a default PanelStatus.
   */
  val panelStatusState = statusEvents.stateIn(
    viewModelScope,
    started,
    ApiResult.Success(PanelStatus())
  )

  val lockLanguagesLoading = MutableLiveData(false)
  val lockLanguagesLoadingLive = lockLanguagesLoading

  val lockLanguagesResult = MutableLiveData<ApiResult<SmsCodeError, LockLanguages>>()
  val lockLanguagesResultLive = lockLanguagesResult

  val sessionLoading = MutableLiveData(false)
  val sessionLoadingLive = sessionLoading

  val channelsResult = MutableLiveData<ChannelsResult>()
  val channelsResultLive = channelsResult

  /** Reads the panel's notification channels again (the older notification settings). */
  fun getNotifications() {
    // Launched in the view model scope, so the fetch is cancelled when the view model is cleared.
    viewModelScope.launch { getNotificationsContinuation() }
  }

  val contactPersonsLoading = MutableLiveData(false)
  val contactPersonsLoadingState = contactPersonsLoading.map { it!! }

  val contactPersonsResult = MutableLiveData<ApiResult<SmsCodeError, ContactPersons>>()
  val contactPersonsResultState = contactPersonsResult.map { it!! }

  val directionsLoading = MutableLiveData(false)
  val directionsLoadingState = directionsLoading.map { it!! }
  val directionsResult = MutableLiveData<ApiResult<SmsCodeError, Directions>>()
  val directionsResultLive = directionsResult

  val navigationEvents = SingleLiveEvent<SmsCodeResult>()
  val navigationEventsLive = navigationEvents

  init {
    // Refreshes the panel once at creation; the job is tied to the view model scope.
    viewModelScope.launch { updatePanelContinuation(false) }
  }

  // Without a known panel, modification is allowed
  val canModifyPanel: Boolean
    get() = (panelStatusState.value.getOrNull()
      ?.isTotalOrPartialArmed() ?: false)
      .let { panelArmed -> panelState.value?.canModifyPanel(panelArmed) ?: true }
}
