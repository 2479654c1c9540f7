/*
 * Builds the signed-in user's account model, using their person record from the cached panel to
 * learn the user type, and falls back to a model without a person when there is no panel id or the
 * lookup fails.
 */
package app.account.interactor

import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.error.ApiError
import result.ApiResult

internal suspend fun GetAccountInformationDataUseCase.getAccountInformation(): ApiResult<ApiError, AccountModel> {
    val account = panelStoredService.getCachedPanel()?.panelId
    // An empty id counts as no panel, so no lookup is made.
    if (account == null || account.length <= 0) {
        return ApiResult.Success(buildAccountModel(null))
    }
    return when (val result = repository.getPeopleForPanel(account)) {
        is ApiResult.Success -> {
            // If no person has login.personId, firstOrNull gives null and the user type becomes
            // Regular.
            ApiResult.Success(buildAccountModel(result.value.firstOrNull { person -> person.id == login.personId }))
        }
        is ApiResult.Failure -> {
            // Lookup errors are not returned, so this function only yields Success.
            ApiResult.Success(buildAccountModel(null))
        }
    }
}
