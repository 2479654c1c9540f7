package network.interceptors

import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    /**
     * Interceptor that manages Cache-Control header
     * - Adds header on response when missing only when maxAge is provided
     * - Removes the header from the request
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest
            .newBuilder()

        val maxAgeControl = originalRequest.header("Cache-Control")
        if (!maxAgeControl.isNullOrEmpty()) {
            // The value is kept in maxAgeControl for the response, so it is not sent upstream.
            requestBuilder.removeHeader("Cache-Control")
        }

        val response = chain.proceed(requestBuilder.build())
        val responseBuilder = response.newBuilder()

        val maxAgeHeader: String? = response.header("Cache-Control")

        // A non-empty Cache-Control from the server always wins. The request's value is used only
        // when the server sent none.
        if (maxAgeHeader.isNullOrEmpty() && !maxAgeControl.isNullOrEmpty()) {
            responseBuilder.header("Cache-Control", maxAgeControl)
            AppLogger.log("Added cache control header with maxAge: $maxAgeControl")
        }

        return responseBuilder.build()
    }
}
