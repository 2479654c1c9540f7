/*
 * Runs the delete on the given dispatcher. The device argument is the first value read from the
 * panel data source's personIdFlow, and the SMS code from Params travels in the request body.
 */
package home.people.permanent

import app.repository.PanelService
import com.selvozo.data.dto.people.DeletePermanentUserDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import sector.api.PersonService

/**
 * Sends delete request for a permanent user.
 */
internal class DeletePermanentUserUseCase(
    private val session: PanelService,
    private val api: PersonService,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Both values are passed to the API as given, without checks.
     */
    data class Params(
        val personId: String,
        val smsCode: String
    )

    suspend operator fun invoke(params: Params) = withContext(dispatcher) {
        api.deletePerson(
            device = session.dataSource.personIdFlow.firstValue(),
            person = params.personId,
            request = DeletePermanentUserDto(params.smsCode),
        )
    }
}
