package usecases

import app.repository.PanelService
import app.repository.PeopleRepository
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The contact persons of the active panel: sends a whole contact list for the panel that the
 * panel service has selected, confirmed with the user's SMS code.
 */
class PhonePrefixUseCase(
    private val panelService: PanelService,
    private val peopleRepository: PeopleRepository,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * Waits for the active panel id, then replaces that panel's contact list with [persons].
     */
    suspend fun setContacts(smsCode: String?, persons: List<ContactPerson>) = withContext(dispatcher) {
        val panelId = panelService.dataSource.panelsFlow.first()
        peopleRepository.setContactPersons(panelId, smsCode, persons)
    }
}
