/*
 * Runs PanelUserRepository.send over a real PreferencesLogin, backed by Robolectric shared
 * preferences, and a hand-written PanelUserService. The service records each DTO and returns one
 * fixed result. The login's panel id and PIN code are written first, so the recorded DTOs show
 * where those values go. A second repository over a failing service shows how a Forbidden error is
 * turned into an SMS code error.
 */
package app.panel.user

import android.content.Context
import app.session.PreferencesLogin
import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult
import sector.api.PanelUserService

/** The password screen's command: a panel user action goes out for the login's panel, with the password and the stored SMS code. */
@RunWith(RobolectricTestRunner::class)
class PanelUserRepositoryTest {

    /**
     * The result is fixed per instance. Each method appends its DTO and then returns that result,
     * so the record holds exactly the calls that reached the service.
     */
    private class RecordingService(val answer: ApiResult<ApiError, Unit>) : PanelUserService {
        val sent = mutableListOf<Any>()
        override suspend fun addUser(addPanelUser: AddPanelUserDto) = answer.also { sent += addPanelUser }
        override suspend fun deactivateUser(deactivateUser: DeactivatePanelUserDto) = answer.also { sent += deactivateUser }
        override suspend fun deleteUser(deletePanelUser: DeletePanelUserDto) = answer.also { sent += deletePanelUser }
    }

    @Test fun actionsGoOutForTheLoginsPanelAndErrorsComeBack() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
        val login = PreferencesLogin(prefs)
        // The panel id is stored as a string, so its leading zero survives into the DTOs.
        login.updatePanelId("01000101")
        login.pinCode = "4321"

        val service = RecordingService(ApiResult.Success(Unit))
        val repository = PanelUserRepository(service, login)
        // AddPanelUser(3, 2, "1234", "Anna") with password "secret" becomes
        // AddPanelUserDto("01000101", "secret", "4321", 3, 2, "1234", "Anna"): panel id, password
        // and stored PIN first, then the action's own fields in order.
        assertTrue(repository.send(AddPanelUser(3, 2, "1234", "Anna"), "secret") is ApiResult.Success)
        // Only the DTO of this call is checked, not its result.
        repository.send(DeletePanelUser(3, 2), "secret")
        // Exactly two DTOs, in send order.
        assertEquals(
            listOf(
                AddPanelUserDto("01000101", "secret", "4321", 3, 2, "1234", "Anna"),
                DeletePanelUserDto("01000101", "secret", "4321", 3, 2),
            ),
            service.sent,
        )

        // A refused SMS code comes back as the SMS code error the screen restarts the PIN check on.
        val refused = ApiError.Forbidden(null, "wrong_pincode", "panel/user/deactivate")
        // This repository shares the login but uses a service that always fails with the
        // refused-code error.
        val failing = PanelUserRepository(RecordingService(ApiResult.Failure(refused)), login)
        val result = failing.send(DeactivatePanelUser(1, 1), "secret")
        // The Forbidden "wrong_pincode" error is not passed through. It is turned into
        // SmsCodeError.InvalidSmsCode(null).
        assertEquals(SmsCodeError.InvalidSmsCode(null), (result as ApiResult.Failure).error)
    }
}
