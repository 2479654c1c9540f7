/*
 * Stamps each outgoing OkHttp request with the API version, a fixed Android platform tag, and the
 * app version with build type and flavor, then passes it on. The values come from the constructor,
 * and header replaces any same-named value the request already had.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApiHeadersInterceptor(
    private val versionName: String,
    private val apiVersion: Int,
    private val buildType: String,
    private val appBrandFlavor: String,
) : Interceptor {

    /**
     * Add API specific headers
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request()
            .newBuilder()
            .addVersionHeader(apiVersion)
            .addPlatformHeader()
            .addAppVersionHeader(versionName, buildType, appBrandFlavor)
            .let { chain.proceed(it.build()) }
    }

    private fun Request.Builder.addVersionHeader(apiVersion: Int) = apply {
        header(
            name = "API-Version",
            value = apiVersion.toString()
        )
    }

    private fun Request.Builder.addPlatformHeader() = apply {
        header(
            name = "Platform",
            value = "Android"
        )
    }

    private fun Request.Builder.addAppVersionHeader(
        versionName: String,
        buildConfigType: String,
        appBrandFlavor: String,
    ) = apply {
        // For example, versionName 2.1 with build type release and flavor x gives 2.1 (release x).
        header(
            name = "Version",
            value = "$versionName ($buildConfigType $appBrandFlavor)"
        )
    }
}
