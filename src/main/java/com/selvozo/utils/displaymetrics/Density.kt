package com.selvozo.utils.displaymetrics

/**
 * How much room the screen gives, smallest first, so sizes compare in order (density > SMALL).
 */
enum class Density {
    SMALL,
    NORMAL,
}
