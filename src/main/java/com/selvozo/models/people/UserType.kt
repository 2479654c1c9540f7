package com.selvozo.models.people

/**
 * The role of a person on a panel.
 */
enum class UserType {
    Owner,
    Admin,
    Regular,
    Child
}
