package app.settings.ui

import Kf.j0_2
import androidx.lifecycle.P_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.flows.wrap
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
  val login: Login,
  private val dependencies: LegacyPanelRepository,
  val settingsRepository: SettingsRepository,
  val loginRepository: PeopleRepository,
) : ViewModel() {

  private val cachedPanelRepository = dependencies.api
  /**
   * The same start policy is shared by both stateIn flows below.
   */
  private val started = j0_2.a_2.a

  /**
   * Holds null until the panel repository emits a value.
   */
  val panelState = cachedPanelRepository.panelsStateFlow
    .wrap()
    .stateIn(viewModelScope, started, null)

  val panelStateLiveData = panelState.asLiveData()

  val panelUsersLoading = P_2(false)
  /**
   * This is the same object under a second name, so writes through either name reach both.
   */
  val panelUsersLoadingLive = panelUsersLoading

  val panelUsersResult = P_2<PanelUsersResult>()
  /**
   * The !! makes a null result throw instead of reaching observers.
   */
  val panelUsersResultState = panelUsersResult.map { it!! }

  private val statusEvents = cachedPanelRepository.statusEvents

  /**
   * Starts as a success with a default PanelStatus, so a status exists before the first event.
   */
  val panelStatusState = statusEvents.stateIn(
    viewModelScope,
    started,
    ApiResult.Success(PanelStatus())
  )

  val lockLanguagesLoading = P_2(false)
  val lockLanguagesLoadingLive = lockLanguagesLoading

  val lockLanguagesResult = P_2<ApiResult<SmsCodeError, LockLanguages>>()
  val lockLanguagesResultLive = lockLanguagesResult

  val sessionLoading = P_2(false)
  val sessionLoadingLive = sessionLoading

  val channelsResult = P_2<ChannelsResult>()
  val channelsResultLive = channelsResult

  val contactPersonsLoading = P_2(false)
  val contactPersonsLoadingState = contactPersonsLoading.map { it!! }

  val contactPersonsResult = P_2<ApiResult<SmsCodeError, ContactPersons>>()
  val contactPersonsResultState = contactPersonsResult.map { it!! }

  val directionsLoading = P_2(false)
  val directionsLoadingState = directionsLoading.map { it!! }
  val directionsResult = P_2<ApiResult<SmsCodeError, Directions>>()
  val directionsResultLive = directionsResult

  val navigationEvents = SingleLiveEvent<SmsCodeResult>()
  val navigationEventsLive = navigationEvents

  init {
    // Panel settings begin loading as soon as the view model is created.
    viewModelScope.launch { loadPanelSettings(false) }
  }

  // Without a known panel, modification is allowed
  val canModifyPanel: Boolean
    get() = (panelStatusState.value.getOrNull()
      ?.isTotalOrPartialArmed() ?: false)
      .let { panelArmed -> panelState.value?.canModifyPanel(panelArmed) ?: true }
}
