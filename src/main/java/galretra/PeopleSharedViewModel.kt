/*
 * Loads contact persons and limits once, when the view model is created, and publishes the result.
 * A viewModelScope coroutine sets isLoading, gets a pin, then takes the first panel value. It then
 * requests contacts and limits together. Success becomes a ContactUsersModel on
 * contactResultEvents, and failure goes to the requests flow. A missing pin, panel or combined
 * result ends the load without emitting anything.
 */
package galretra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PanelService
import app.repository.PeopleRepository
import app.repository.SettingsRepository2
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.models.error.SmsCodeError
import app.result.combineResults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import result.ApiResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

internal class PeopleSharedViewModel(
    private val panelRepository: PanelService,
    private val contactRepository: PeopleRepository,
    private val userRepository: SettingsRepository2,
) : ViewModel() {

    private val requests = MutableSharedFlow<SmsCodeError>()

    val isLoading = MutableStateFlow(false)
    /**
     * Replays the latest model to late collectors. With one slot and DROP_OLDEST, emit never
     * suspends and a newer model replaces the older one.
     */
    val contactResultEvents = MutableSharedFlow<ContactUsersModel> (
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val selectionState = emptyList<Any>()

    init {
        viewModelScope.launch {
            isLoading.value = true
            // A null pin skips the whole fetch, and isLoading is still reset below.
            val pin = userRepository.authenticateWithPin()
            pin?.let {
                val panel =
                    panelRepository.dataSource.panelFlow.first().getOrNull()
                panel?.let {
                    val response = combineResults(
                        contactRepository.getContactPersons(panel.panelId, pin),
                        contactRepository.getContactLimits(),
                        { c, l -> c to l },
                    )
                    response?.let {
                        when(response) {
                            is ApiResult.Success -> {
                                val (users, limits) = response.value
                                contactResultEvents.emit(ContactUsersModel.from(users, limits))
                            }

                            is ApiResult.Failure -> {
                                requests.emit(response.error)
                            }
                        }
                    }
                }
            }
            // Reached only when the steps above finish without throwing. An exception leaves
            // isLoading true.
            isLoading.value = false
        }
    }
}
