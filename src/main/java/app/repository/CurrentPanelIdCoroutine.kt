/*
 * Extracts the panel id from an Either result, giving null for any Left ApiError and otherwise the
 * panel's panelId read through a safe call.
 */
package app.repository

import arrow.core.Either
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError

class CurrentPanelIdCoroutine {

    operator fun invoke(result: Either<ApiError, Panel>): String? {
        val resultId: String? = when (result) {
            is Either.Right -> {
                val panelData = result.value
                panelData?.panelId
            }

            is Either.Left -> {
                val error = result.value
                null
            }
        }
        return resultId
    }
}
