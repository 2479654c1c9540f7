/*
 * Holds a method and insertion-ordered, mutable header and parameter maps.
 */
package api.http

class HttpRequest(val method: HttpMethod) {
    val headers = LinkedHashMap<String, String>()
    val parameters = LinkedHashMap<String, String>()
}
