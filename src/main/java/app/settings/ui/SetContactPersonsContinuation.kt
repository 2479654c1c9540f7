/*
 * Saves the contacts held in contactPersonsResultState to the logged-in panel, sending the PIN
 * code as the session. contactPersonsLoading is true while the request runs.
 */
package app.settings.ui

import com.selvozo.models.people.ContactPerson
import result.ApiResult

suspend fun SettingsViewModel.setContactPersonsContinuation() {
    // Returns before any request or loading change if there is no state or the stored state is a
    // failure.
    val newContactPersons = contactPersonsResultState.value ?: return
    val contactPersons =
        when (newContactPersons) {
            is ApiResult.Failure -> return
            is ApiResult.Success -> newContactPersons.value
        }
    contactPersonsLoading.value = true
    val panelId = login.panelId
    val session = login.pinCode
    // Missing names become empty strings, and a null contacts list sends an empty list.
    val contactPersonList =
        contactPersons.contacts?.map { contact ->
            ContactPerson(
                contact.firstName.orEmpty(),
                contact.lastName.orEmpty(),
                contact.home,
                contact.work,
                contact.mobile,
                when (contact.type) {
                    // Type 1 maps to NEIGHBOUR, 2 maps to ICE, and any other value maps to
                    // PERMANENT.
                    1 -> ContactPerson.Type.NEIGHBOUR
                    2 -> ContactPerson.Type.ICE
                    else -> ContactPerson.Type.PERMANENT
                },
            )
        } ?: emptyList()
    val result = loginRepository.setContactPersons(
        panelId,
        session,
        contactPersonList,
    )
    // A successful save leaves contactPersonsResult unchanged.
    contactPersonsLoading.value = false
    // A refused save reaches the screen as the contacts result; the reload that follows shows what the panel holds.
    if (result is ApiResult.Failure) contactPersonsResult.value = ApiResult.Failure(result.error)
}
