/*
 * Signs in with a username and password and, on success, sends a notification language to the
 * panel API. It first marks the stored credentials as not logged in. It then runs LoginFlowBlock
 * on the repository's dispatcher to get a flow and suspends until that flow's first value. The
 * device locale is mapped and sent only when that result has no error.
 */
package app.start.screen

import authentication.AuthenticationRepository
import authentication.LoginFlowBlock
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.ui.start.StartActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Locale

class LoginCoroutine(viewModel: StartActivityViewModel, username: String, password: String) :
    suspend (CoroutineScope) -> Unit {
    private val viewModel = viewModel
    private val username = username
    private val password = password


    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.credentialsStore.setLoggedIn(false)
        val params = AuthenticationRepository.LoginRequest(username, password)

        val repository = viewModel.authenticationRepository
        // withContext only builds the flow on the repository dispatcher; first() then collects it
        // in the caller's context.
        val credentialsFlow = withContext(repository.dispatcher, LoginFlowBlock(repository, params))
        val credentialsResponse: CredentialsModel = credentialsFlow.first()
        if (credentialsResponse.error == null) {
            // Only the language code is checked, not the region. A Swedish locale gives "sv-SE",
            // while German or any unlisted language falls back to "en-US".
            val notificationLanguage =
                when (Locale.getDefault().language) {
                    "ca" -> "ca-ES"
                    "es" -> "es-ES"
                    "fr" -> "fr-FR"
                    "it" -> "it-IT"
                    "pt" -> "pt-PT"
                    "sv" -> "sv-SE"
                    "nb" -> "nb-NO"
                    "fi" -> "fi-FI"
                    else -> "en-US"
                }
            viewModel.panelRepository.api.setNotificationLanguage(notificationLanguage)
        }
    }
}
