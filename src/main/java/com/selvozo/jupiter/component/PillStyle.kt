package com.selvozo.jupiter.component

/**
 * The look of a pill (see showPill): a warning, a plain one, or a low battery.
 */
enum class PillStyle {
    WARNING,
    NORMAL,
    BATTERY_LOW,
}
