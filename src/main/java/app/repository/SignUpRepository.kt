/*
 * Runs a two-step sign-up that carries one RegisterAccount from step 1 to step 2 in a companion
 * field, which every instance shares. Step 1 must run first. Step 2 adds the one-time code and
 * fills in the account details from its response.
 */
package app.repository

import com.selvozo.models.RegisterAccount
import com.selvozo.models.SignUpStep1Status
import com.selvozo.models.SignUpStep2Status
import result.ApiResult
import sector.api.AccountService
import com.selvozo.models.error.ApiError

class SignUpRepository(val api: AccountService) {

    companion object {
        /**
         * Step 1 sets this even when its call fails, and nothing here clears it.
         */
        var pendingAccount: RegisterAccount? = null
    }

    suspend fun signUpStep1(customerNumber: String, phone: String): ApiResult<ApiError, SignUpStep1Status> {
        val account = RegisterAccount().apply {
            this.customerNumber = customerNumber
            this.phone = phone
        }
        val result = api.signUpStep1(account)
        if (result is ApiResult.Success) {
            account.countryCode = result.value.countryCode
        }
        pendingAccount = account
        return result
    }

    suspend fun signUpStep2(oneTimeCode: String): ApiResult<ApiError, SignUpStep2Status> {
        // Without a prior step 1, a new empty account is sent, and it is not stored back.
        val account = pendingAccount ?: RegisterAccount()
        account.oneTimeCode = oneTimeCode
        val result = api.signUpStep2(account)
        if (result is ApiResult.Success) {
            account.countryCode = result.value.countryCode
            account.accountName = result.value.accountName
            account.email = result.value.email
        }
        return result
    }
}
