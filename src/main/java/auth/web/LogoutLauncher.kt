/*
 * A suspending logout started from a Context that reports success or a LogoutError as an
 * ApiResult.
 */
package auth.web

import android.content.Context
import result.ApiResult
import auth.credentials.LogoutError

interface LogoutLauncher {
    suspend fun launch(context: Context): ApiResult<LogoutError, Unit>
}
