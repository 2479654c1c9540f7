package com.selvozo.jupiter.component

/**
 * Jupiter icon badge style variants
 */
enum class JupiterIconBadgeStyle(val order: Int) {
    /**
     * order values run 1 to 7 in declaration order, so order equals ordinal plus one.
     */
    Alert(1),
    Caution(2),
    Success(3),
    Note(4),
    White(5),
    Black(6),
    Grey(7)
}
