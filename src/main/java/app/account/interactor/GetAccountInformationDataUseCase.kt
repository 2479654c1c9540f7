/*
 * Assembles the account view from stored login data, where only the user type comes from an
 * optional person record. invoke runs the getAccountInformation extension on the injected
 * dispatcher, which reads the cached panel and calls the repository before handing the result to
 * buildAccountModel.
 */
package app.account.interactor

import com.selvozo.crow.account.presentation.model.AccountInformationModel
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.Login
import com.selvozo.models.account.Username
import com.selvozo.models.people.Person
import com.selvozo.models.people.UserType
import app.repository.PeopleRepository
import app.syvavan.SyvaVan
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult

class GetAccountInformationDataUseCase(val panelStoredService: SyvaVan,
                                       val repository: PeopleRepository,
                                       val login: Login,
                                       val dispatcher: CoroutineDispatcher) {
    /** The signed-in user's account, read on [dispatcher]. */
    suspend operator fun invoke(): ApiResult<ApiError, AccountModel> =
        withContext(dispatcher) { getAccountInformation() }


    /**
     * All values except the user type come from login, so passing null changes only the user type.
     */
    fun buildAccountModel(person: Person?): AccountModel {
        // The model gets the username that Username.FromString derives from login.fullName, not
        // the raw full name.
        val name = Username.FromString(login.fullName).username

        // With a null person the elvis falls back to UserType.Regular.
        val userType = person?.userType ?: UserType.Regular
        val info = AccountInformationModel(name,
            userType,
            login.username,
            login.customerNumber,
            login.cellPhone
        )

        // Arguments are positional, so their order must match AccountModel's constructor.
        return AccountModel(info,
            login.canDeleteOwnAccount,
            login.hasChatInApp(),
            login.hasCrm,
            login.supportsInvoices,
            login.faqPageUrl,
            login.customerServiceNumber
        )
    }
}
