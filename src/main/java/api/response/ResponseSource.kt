/*
 * Supplies response data and reports whether that data is cached.
 */
package api.response

interface ResponseSource {
    fun getResponse(): ResponseData

    fun isCached(): Boolean
}
