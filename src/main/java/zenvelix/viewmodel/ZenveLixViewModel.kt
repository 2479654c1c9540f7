/*
 * Backs the people screen: every panelFlow emission refreshes permanent users, contacts and the
 * home summary. updateContacts fetches contacts for the first panel and the stored phone digits,
 * then contact limits. It merges the result into the order already shown in currentContacts and
 * emits it on a replaying flow, while failures go to the error flow, read as LiveData.
 * loadHomeData builds the summary from the counts held in permanentUserDetailState and
 * contactPersons, so updateContacts calls it only after setting contactPersons.
 */
package zenvelix.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.cameras.refresh.PermanentUserListModel
import app.dashboard.DashboardCategory
import app.dashboard.TrackingCallback
import app.people.UseCaseDependencies
import app.repository.PanelService as PanelRepository
import app.repository.PeopleRepository
import app.repository.SettingsRepository
import app.ui3.SingleLiveEvent
import com.selvozo.crow.home.zenvelix.home.model.PeopleHomeData
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.people.ContactPerson
import domain.core.TrackMiniAppEventUseCase
import app.flow.nonNullValues
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ZenveLixViewModel(
    private val panelRepository: PanelRepository,
    internal val dependencies: UseCaseDependencies,
    private val settingsRepository: SettingsRepository,
    private val peopleRepository: PeopleRepository,
    internal val analyticsTracker: TrackMiniAppEventUseCase,
    private val trackingUtil: TrackingCallback
) : ViewModel() {

    /**
     * Has no replay or buffer, so an error emitted while the LiveData is not collecting is not
     * delivered.
     */
    private val _eventFlow = MutableSharedFlow<SmsCodeError>()
    val eventState = _eventFlow.asLiveData()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Replays the latest list to new collectors; with DROP_OLDEST, emit never suspends and only
     * the newest list is kept.
     */
    private val _contactUsersFlow = MutableSharedFlow<ContactUsersModel>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val contactUsersFlow: MutableSharedFlow<ContactUsersModel> = _contactUsersFlow
    /**
     * Order of the list as shown; updateContacts only reads it as the base of its merge, so
     * callers keep it equal to what is displayed.
     */
    var currentContacts: List<ContactPerson> = emptyList()


    var homeDataState by mutableStateOf(PeopleHomeData())
        internal set


    internal val permanentUserDetailState =
        mutableStateOf(PermanentUserListModel())

    private val permanentUserDetailLiveData = SingleLiveEvent<PermanentUserDetailModel>()
    val permanentUserDetailData = permanentUserDetailLiveData

    /**
     * Last fetched contacts, set by updateContacts; loadHomeData reads its size.
     */
    var contactPersons: List<ContactPerson> = emptyList()

    init {
        viewModelScope.launch {
            // Each of the three refreshes runs in its own coroutine, so the collector does not
            // wait for them before taking the next panel.
            panelRepository.dataSource.panelFlow.collect {
                viewModelScope.launch { updatePermanentUsers(null) }
                updateContacts()
                loadHomeData()
            }
        }
    }

    fun trackOpen() {
        viewModelScope.launch {
            viewModelScope.launch {
                analyticsTracker.trackOpen(
                    TrackMiniAppEventUseCase.Params(
                        DashboardCategory.People
                    )
                )
            }
        }
    }

    fun loadHomeData() {
        viewModelScope.launch {

            // Counts are taken when the coroutine starts, before it waits for the panel.
            val permanentCount = getPermanentUserDetailState().permanentUsers.size
            val contactCount = contactPersons.size

            val panel = panelRepository
                .dataSource.panelFlow
                .nonNullValues()
                .first()

            // copy keeps every field not listed here. Example: 2 permanent users and 3 contacts
            // give peopleCount 5.
            homeDataState = homeDataState.copy(
                peopleCount = permanentCount + contactCount,
                propertyName = panel.safeDisplayName,
                permanentUserCount = permanentCount,
                contactsCount = contactCount,
                pinCodeLength =  panel.panelCodeLength,
                defaultPhonePrefix = panel.phonePrefix
            )
        }
    }


    @Suppress("CyclomaticComplexMethod")
    fun updateContacts(
        swipedItemPos: Int? = null,
        removedItemPos: Int? = null
    ) {
        viewModelScope.launch {
            _isLoading.value = true

            // A null from fetchPhoneLastDigits or from panelsFlow.firstOrNull() skips the fetch:
            // nothing is emitted and only the loading flag toggles.
            settingsRepository.fetchPhoneLastDigits()?.let { lastDigits ->
                panelRepository
                    .dataSource.panelsFlow
                    .firstOrNull()
                    ?.let { panelId ->
                        peopleRepository.getContactPersons(panelId, lastDigits)
                    }
                    ?.let { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                // Limits are fetched only after contacts succeed; a limits failure
                                // takes the place of the success and is reported like a contacts
                                // failure.
                                peopleRepository.getContactLimits()
                                    .let { limitsResult ->
                                        when (limitsResult) {
                                            is ApiResult.Success -> {
                                                ApiResult.Success(
                                                    result.value to limitsResult.value
                                                )
                                            }
                                            is ApiResult.Failure -> limitsResult
                                        }
                                    }
                            }
                            is ApiResult.Failure -> result
                        }
                    }
                    ?.let { result ->
                        when (result) {
                            is ApiResult.Success -> {

                                val (contacts, limits) = result.value

                                // Set before loadHomeData so the summary counts the new contacts.
                                contactPersons = contacts

                                loadHomeData()

                                // Shown contacts keep their order; the one at removedItemPos is
                                // dropped and contacts not shown yet are placed at swipedItemPos.
                                val newContactList = currentContacts.foldRightIndexed(
                                    if (currentContacts.isEmpty()) {
                                        // Nothing shown yet: folding the empty list returns this
                                        // initial value, so the fetched list is used as is.
                                        contacts
                                    } else if (swipedItemPos == null && removedItemPos == null) {
                                        // No positions: contacts not shown yet go to the end.
                                        // Example: shown [A,B], fetched [B,C] starts as [C]; B is
                                        // kept and A dropped, giving [B,C].
                                        contacts.filter { !currentContacts.contains(it) }
                                    } else {
                                        // With any position given, new contacts enter only at
                                        // swipedItemPos; if that is null or out of range they are
                                        // left out.
                                        emptyList()
                                    }
                                ) { index, person, out ->
                                    if (removedItemPos != index) {
                                        if (swipedItemPos != index) {
                                            // Shown contacts missing from the fetched list are
                                            // dropped.
                                            if (contacts.contains(person)) {
                                                listOf(person).plus(out)
                                            } else {
                                                out
                                            }
                                        } else {
                                            // The shown entry at swipedItemPos is itself replaced.
                                            // Example: shown [A,B,C], fetched [A,C,D],
                                            // swipedItemPos 1: C gives [C], index 1 gives [D,C], A
                                            // gives [A,D,C].
                                            contacts.filter { contact ->
                                                currentContacts.none { it == contact }
                                            }.plus(out)
                                        }
                                    } else {
                                        out
                                    }
                                }
                                _contactUsersFlow.emit(ContactUsersModel.from(newContactList, limits))
                            }

                            is ApiResult.Failure ->
                                _eventFlow.emit(result.error)
                        }
                    }
            }
            // Cleared after success, failure or a skipped fetch alike.
            _isLoading.value = false
        }
    }

    /**
     * Reads the current value of the Compose state; loadHomeData takes the permanent user count
     * from it.
     */
    fun getPermanentUserDetailState(): PermanentUserListModel {
        return permanentUserDetailState.value
    }


}
