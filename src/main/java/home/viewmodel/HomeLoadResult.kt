package home.viewmodel

import com.selvozo.models.error.ApiError

/**
 * A failed load on the home screen, by what was being loaded; only the error is kept.
 */
sealed class HomeLoadResult {
    abstract val apiError: ApiError

    data class PanelLoadResult(override val apiError: ApiError) : HomeLoadResult()

    data class EntrancesLoadResult(override val apiError: ApiError) : HomeLoadResult()
}
