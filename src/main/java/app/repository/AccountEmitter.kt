/*
 * Turns the repository's current login into a single Account and emits it once to the collector
 * passed in.
 */
package app.repository

import com.selvozo.models.account.Account
import com.selvozo.models.account.Username
import kotlinx.coroutines.flow.FlowCollector

class AccountEmitter(private val repository: SettingsRepository2) {
    suspend operator fun invoke(collector: FlowCollector<Account>) {
        val login = repository.login
        val username = Username.FromString(login.fullName)
        // The login's username supplies the email, and its customer number supplies the id.
        val account = Account(
            id = login.customerNumber,
            username = username,
            email = login.username,
            phone = login.cellPhone
        )
        collector.emit(account)
    }
}
