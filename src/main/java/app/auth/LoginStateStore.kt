/*
 * Contract for saving and reading whether a login happened before.
 */
package app.auth

interface LoginStateStore {
    fun setLoggedInPreviously(isLoggedInPreviously: Boolean)

    fun isLoggedInPreviously(): Boolean
}
