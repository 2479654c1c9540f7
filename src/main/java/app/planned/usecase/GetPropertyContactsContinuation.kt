/*
 * Builds the list of owners and admins for a panel on the use case's dispatcher. It fetches the
 * panel's property-contact settings, then the panel's people, and returns the first failure as it
 * came. Each person it keeps is marked as a property contact when a setting with the same id says
 * so.
 */
package app.planned.usecase

import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.crow.planned.domain.model.user.UserDomainModel
import com.selvozo.crow.planned.domain.model.toDomainModel
import com.selvozo.models.people.UserType
import kotlinx.coroutines.withContext

suspend operator fun GetPropertyContactsUseCase.invoke(params: GetPropertyContactsUseCase.Params): ApiResult<ApiError, List<UserDomainModel>> = withContext(dispatcher) {
        // Get the property contacts of the panel
        val propertyContactsResult = plannedInstallationRepository.getPropertyContacts(params.panelId)
        val propertyContacts = when (propertyContactsResult) {
            is ApiResult.Success -> propertyContactsResult.value
            is ApiResult.Failure -> return@withContext propertyContactsResult
        }

        // Get the people of the panel
        val peopleResult = personRepository.getPeopleForPanel(params.panelId)
        val panelPeople = when (peopleResult) {
            is ApiResult.Success -> peopleResult.value
            is ApiResult.Failure -> return@withContext peopleResult
        }

        // Combine the data and convert to domain models
        val domainPeople = panelPeople
            .filter { it.userType in listOf(UserType.Owner, UserType.Admin) }
            .map { person ->
                val configuration = propertyContacts.firstOrNull { it.id == person.id }
                // A person with no setting of the same id is treated as not a property contact;
                // when several settings share that id, only the first one counts.
                person.toDomainModel(configuration?.isPropertyContact ?: false)
            }

        ApiResult.Success(domainPeople)
    }
