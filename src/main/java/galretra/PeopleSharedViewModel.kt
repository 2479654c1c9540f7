package galretra

import A.w_2
import B8.n_2
import Eb.a_2
import Kf.g0_2
import Kf.o0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PanelService
import app.repository.PeopleRepository
import app.repository.SettingsRepository2
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.models.error.SmsCodeError
import app.collections.v_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

internal class PeopleSharedViewModel(
    private val panelRepository: PanelService,
    private val contactRepository: PeopleRepository,
    private val userRepository: SettingsRepository2,
) : ViewModel() {

    private val requests = g0_2.b<SmsCodeError>()

    init {
        n_2.f(requests, null, 3)
    }

    val isLoading = o0_2.a(false)
    /**
     * Replay 1 gives late collectors the latest result; DROP_OLDEST keeps emit from suspending.
     */
    val contactResultEvents = g0_2.b<ContactUsersModel> (
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val selectionState = v_2.s

    init {
        viewModelScope.launch {
            isLoading.value = true
            val pin = userRepository.authenticateWithPin()
            // Without a pin or a panel nothing is emitted, but loading still ends.
            pin?.let {
                val panel =
                    w_2.u(a_2.g(panelRepository.dataSource.panels))
                panel?.let {
                    // Both calls' results are combined into a pair of contacts and limits.
                    val response = e3.b_2.b(
                        contactRepository.getContactPersons(panel.panelId, pin),
                        contactRepository.getContactLimits(),
                        { c, l -> c to l },
                    )
                    response?.let {
                        when(response) {
                            is e3.a_2.b_2 -> {
                                val (users, limits) = response.a
                                contactResultEvents.emit(ContactUsersModel.from(users, limits))
                            }

                            is e3.a_2.a_3 -> {
                                requests.emit(response.a)
                            }
                        }
                    }
                }
            }
            isLoading.value = false
        }
    }
}
