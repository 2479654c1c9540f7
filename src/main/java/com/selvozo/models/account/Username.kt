/*
 * Models a username either as first and last name, or as one string.
 */
package com.selvozo.models.account

sealed class Username {
    data class FromParts(val firstName: String, val lastName: String) : Username()
    data class FromString(val username: String) : Username()
}
