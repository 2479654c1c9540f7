/*
 * Groups an account's id, username, email and phone as plain values.
 */
package com.selvozo.models.account

data class Account(
    val id: String,
    val username: Username,
    val email: String,
    val phone: String
)
