package permanentusers

import app.repository.PeopleRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The people repository and dispatcher that the permanent user detail works on (the first of its
 * dependencies, which it holds as its local data store).
 */
class PermanentUserUseCase(
    val personRepository: PeopleRepository,
    val dispatcher: CoroutineDispatcher,
)
