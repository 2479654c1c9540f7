package com.selvozo.models

/**
 * How a list of rooms is ordered: by the average reading, by floor, or in the user's own room order.
 */
enum class OrderType {
    AVERAGE,
    FLOOR,
    ROOM,
}
