/*
 * Asks PeopleRepository to resend the email and runs the call on the IO dispatcher.
 */
package app.interactor

import app.repository.PeopleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResendEmailUseCase(val authApi: PeopleRepository) {
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            authApi.resendEmail()
        }
}
