/*
 * Immutable UI state that holds only the contacts model; use copy to change it.
 */
package onboarding.contacts

import com.selvozo.crow.home.people.models.ContactUsersModel

data class UiState(
    val contacts: ContactUsersModel,
)
