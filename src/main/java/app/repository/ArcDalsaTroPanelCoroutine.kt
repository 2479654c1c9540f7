/*
 * Turns an Either result into a nullable Panel: a Right yields its Panel, and any Left ApiError is
 * dropped and becomes null.
 */
package app.repository

import arrow.core.Either
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError

class ArcDalsaTroPanelCoroutine {

    operator fun invoke(result: Either<ApiError, Panel>): Panel? {
        val panelData = when (result) {
            is Either.Right -> {
                val itemData = result.value
                itemData
            }

            is Either.Left -> {
                val itemError = result.value
                null
            }
        }
        return panelData
    }
}
