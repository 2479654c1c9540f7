package com.selvozo.models.people

/**
 * What a person may do on the panel: use the alarm system, use the app, administer the other
 * users, and be an admin.
 */
enum class UserPermission {
    System,
    App,
    AdministerUsers,
    Admin
}
