/*
 * Lets a request override its read timeout through a Timeout-Read header in milliseconds, and
 * strips that header before sending. Without the header, the chain's current read timeout is kept.
 */
package network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class ReadTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        val timeoutRead = originalRequest.header("Timeout-Read")
        val timeout = if (timeoutRead != null && timeoutRead.isNotEmpty()) {
            requestBuilder.removeHeader("Timeout-Read")
            // A non-numeric value makes valueOf throw NumberFormatException.
            Integer.valueOf(timeoutRead).toInt()
        } else {
            chain.readTimeoutMillis()
        }

        return chain.withReadTimeout(timeout, TimeUnit.MILLISECONDS).proceed(requestBuilder.build())
    }
}
