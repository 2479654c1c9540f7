/*
 * Enumerates five accent colour choices; ordinals follow declaration order.
 */
package com.selvozo.crow.settings.model

enum class AccentOption {
    BLACK,
    BLUE,
    GREEN,
    RED,
    YELLOW
}
