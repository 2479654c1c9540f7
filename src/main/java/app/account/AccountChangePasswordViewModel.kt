/*
 * Holds the password-change repository and a Compose-observable state, starting Idle, that
 * requestPasswordChangeEmail replaces as the request runs.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.password.ChangePasswordRepository

internal class AccountChangePasswordViewModel(
    val repository: ChangePasswordRepository,
) : ViewModel() {

    val state = mutableStateOf<AccountPasswordChangeState>(AccountPasswordChangeState.Idle)
}
