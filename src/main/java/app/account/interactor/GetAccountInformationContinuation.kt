package app.account.interactor

import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.error.ApiError

internal suspend fun GetAccountInformationDataUseCase.getAccountInformation(): e3.a_2<ApiError, AccountModel> {
    val account = panelStoredService.cachedPanel?.panelId
    // With no cached panel id, or an empty one, the lookup is skipped.
    if (account == null || account.length <= 0) {
        return e3.a_2.b_2(buildAccountModel(null))
    }
    return when (val result = repository.getPeopleForPanel(account)) {
        is e3.a_2.b_2 -> {
            e3.a_2.b_2(buildAccountModel(result.a.firstOrNull { person -> person.id == login.personId }))
        }
        is e3.a_2.a_3 -> {
            // Lookup errors are not returned, so this function only yields b_2.
            e3.a_2.b_2(buildAccountModel(null))
        }
    }
}
