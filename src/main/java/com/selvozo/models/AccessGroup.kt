package com.selvozo.models

/**
 * What a user may do on a panel: the legal owner, an administrator, or a user with limited access.
 */
enum class AccessGroup {
    LEGAL_OWNER,
    ADMIN,
    USER,
}
