package com.selvozo.configuration.utils

/**
 * How the start screen signs the user in: the sign-in service's web page, or the app's own form.
 */
enum class LoginType {
    UNIVERSAL_LOGIN,
    CUSTOM_LOGIN,
}
