/*
 * Groups the repositories and dispatcher that the people and locks operations need; only the edit
 * holder runs its operation itself, on the given dispatcher.
 */
package app.people

import app.repository.LocksRepository
import app.repository.PanelService
import app.repository.PeopleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.selvozo.domain.people.model.PersonToEdit
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * Read by AddPermanentUserInvoke.
 */
class PermanentUserDependencies(
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val sessionService: CoroutineDispatcher,
)

/**
 * Passed as this to EditPermanentUserInvoke, which reads its panel and people repositories.
 */
class EditPermanentUserDependencies(
    val panelRepository: PanelService,
    val userRepository: PeopleRepository,
    val sessionService: CoroutineDispatcher,
) {
    /** Sends the person's new access, confirmed by the SMS code, on the dispatcher. */
    suspend fun editPermanentUser(smsCode: String, personToEdit: PersonToEdit): ApiResult<ApiError, Unit> =
        withContext(sessionService) { EditPermanentUserInvoke(this@EditPermanentUserDependencies, smsCode, personToEdit)() }
}

/**
 * Holds a locks repository in place of the people repository.
 */
class LocksDependencies(
    val panelRepository: PanelService,
    val locksRepository: LocksRepository,
    val sessionService: CoroutineDispatcher,
)
