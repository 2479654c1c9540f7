package app.math

/** Rounds to the nearest whole number (halves to even), as the demo's humidity averages are shown. */
fun Double.round(): Double = kotlin.math.round(this)
