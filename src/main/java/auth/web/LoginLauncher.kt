/*
 * A contract for starting a login from a Context, with the outcome handed to a callback.
 */
package auth.web

import android.content.Context

interface LoginLauncher {
    suspend fun launch(context: Context, callback: (Any?) -> Unit)
}
