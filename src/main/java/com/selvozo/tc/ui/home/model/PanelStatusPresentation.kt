/*
 * Turns a panel-status API result into UI state: from keeps a success's PanelStatus and reduces a
 * failure to a message id through apiErrorMessageId, so the ApiError itself is not kept. fold lets
 * callers handle both cases in one expression.
 */
package com.selvozo.tc.ui.home.model

import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import app.ui3.apiErrorMessageId
import result.ApiResult

sealed class PanelStatusPresentation {

    /**
     * The when needs no else branch because the class is sealed.
     */
    fun <C> fold(ifError: (Error) -> C, ifSuccess: (Success) -> C): C = when (this) {
        is Error -> ifError(this)
        is Success -> ifSuccess(this)
    }

    data class Success(val panelStatus: PanelStatus) : PanelStatusPresentation()

    data class Error(val errorMessageId: Int) : PanelStatusPresentation()

    companion object {

        /**
         * Converts [ApiResult] instance into [PanelStatusPresentation].
         *
         * @param either instance of [ApiResult] (if success returns instance of [PanelStatus]
         * , otherwise [ApiError].
         */
        fun from(either: ApiResult<ApiError, PanelStatus>): PanelStatusPresentation = when (either) {
            is ApiResult.Success -> Success(either.value)
            is ApiResult.Failure -> Error(apiErrorMessageId(either.value))
        }

    }

}
