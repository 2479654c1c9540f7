/*
 * Immutable value holding four string settings, compared and copied by value.
 */
package app.auth2

data class Auth0Conf(
    val domain: String,
    val clientId: String,
    val audience: String,
    val dbConnection: String
)
