package com.selvozo.tc.ui.home.model

import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * Panel product to present on UI.
 */
sealed class PanelPresentation {

    /**
     * Error keeps the whole ApiError, unlike PanelStatusPresentation.Error, which keeps only a
     * message resource id.
     */
    data class Success(val panel: Panel) : PanelPresentation()

    data class Error(val apiError: ApiError) : PanelPresentation()

    companion object {

        /**
         * Converts [ApiResult] instance into [PanelPresentation].
         *
         * @param either instance of [ApiResult] (if success returns instance of [Panel]
         * , otherwise [ApiError].
         */
        fun from(either: ApiResult<ApiError, Panel>): PanelPresentation = when (either) {
            is ApiResult.Success -> Success(either.value)
            is ApiResult.Failure -> Error(either.value)
        }
    }

}
