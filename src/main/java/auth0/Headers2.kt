/*
 * Keeps its own mutable copy of the given map, so later changes don't reach the caller's map;
 * setting a null value removes the header instead.
 */
package auth0

internal class Headers(headers: Map<String, String?>) {

    private val headers: MutableMap<String, String?> = headers.toMutableMap()

    fun setHeader(name: String, value: String?) {
        if (value == null) {
            this.headers.remove(name)
        } else {
            this.headers[name] = value
        }
    }

    companion object {
        fun create(): Headers {
            val map = LinkedHashMap<String, String?>()
            return Headers(map)
        }
    }
}
