/*
 * Models four HTTP verbs as singletons whose toString gives the wire name.
 */
package api.http

sealed class HttpMethod {
    /**
     * The class is sealed, so no else branch is needed. A new subclass won't compile until it gets
     * a branch here.
     */
    override fun toString(): String = when(this) {
        GetMethod -> "GET"
        PostMethod -> "POST"
        PatchMethod -> "PATCH"
        DeleteMethod -> "DELETE"
    }

    object GetMethod: HttpMethod()
    object PostMethod: HttpMethod()
    object PatchMethod: HttpMethod()
    object DeleteMethod: HttpMethod()
}
