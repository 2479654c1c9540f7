/*
 * Enumerates theme choices: automatic, light or dark, in that order.
 */
package com.selvozo.crow.settings.model

enum class ThemeOption {
    AUTO,
    LIGHT,
    DARK
}
