package usecases

import com.selvozo.crow.home.people.models.ContactUserItemModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Edits the contact list of the active panel: the server takes the whole list, so an update sends
 * every contact and a delete sends every contact but the removed one.
 */
class ContactUseCase(
    private val contacts: PhonePrefixUseCase,
    val dispatcher: CoroutineDispatcher,
) {

    /** [smsCode] confirms the change; [contacts] is the full list to store, in its order. */
    class ContactRequest(val smsCode: String?, val contacts: List<ContactUserItemModel>)

    /** [smsCode] confirms the removal of [contact] from [contacts], the full current list. */
    class DeleteParams(val smsCode: String?, val contact: ContactUserItemModel, val contacts: List<ContactUserItemModel>)

    suspend fun update(request: ContactRequest) =
        contacts.setContacts(request.smsCode, request.contacts.map { it.toContactPerson() })

    suspend fun deleteContact(params: DeleteParams) =
        contacts.setContacts(params.smsCode, params.contacts.filter { it != params.contact }.map { it.toContactPerson() })
}
