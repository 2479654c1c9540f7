/*
 * Bundles a status, body stream and headers, and reports whether any Content-Type value names
 * JSON.
 */
package api.http

import java.io.InputStream
import java.util.Locale
import java.util.TreeMap

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: TreeMap<String, MutableList<String>?>,
) {
    /**
     * Keys are lowercased, so "CONTENT-TYPE" still matches. "Application/JSON; charset=utf-8"
     * gives true, and a missing or null list gives false.
     */
    val isJsonContent: Boolean
        get() = headers
            .mapKeys { entry -> entry.key.lowercase(Locale.getDefault()) }
            .get("content-type")
            ?.any {
                it.contains(
                    "application/json",
                    true
                )
            } ?: false
}
