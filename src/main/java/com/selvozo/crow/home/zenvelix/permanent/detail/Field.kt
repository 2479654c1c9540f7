package com.selvozo.crow.home.zenvelix.permanent.detail

/**
 * The parts of a permanent user that can be edited one at a time from the user's details.
 */
enum class Field {
    USER_NAME,
    SYSTEM_ACCESS,
    PERMISSION_LEVEL,
    APP_ACCESS
}
