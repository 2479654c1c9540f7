/*
 * Wraps an ApiRequest.ApiCallback so that each error or message is posted to the main looper
 * through a new Handler. The call returns before the wrapped callback runs.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import api.ApiMessageCallbackRunnable
import api.ApiRequest
import callbacks.ErrorCallbackRunnable
import messages.ApiMessage

// Forwards every callback to the wrapped one on the main thread
class MainThreadCallback(private val callback: ApiRequest.ApiCallback) : ApiRequest.ApiCallback {
    override fun onError(exception: Exception) {
        Handler(Looper.getMainLooper()).post(ErrorCallbackRunnable(1, callback, exception))
    }

    override fun onMessage(apiMessage: ApiMessage) {
        Handler(Looper.getMainLooper()).post(ApiMessageCallbackRunnable(0, callback, apiMessage))
    }
}
