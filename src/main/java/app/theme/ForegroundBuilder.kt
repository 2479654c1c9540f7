/*
 * Mutable holder of five foreground colors as Long values, turned into a Foreground by
 * buildForeground.
 */
package app.theme

import colors.safe

class ForegroundBuilder {
    var primary: Long = 0L
    var secondary: Long = 0L
    var tertiary: Long = 0L
    var negative: Long = 0L
    var action: Long = 0L
}

/**
 * Copies the five arguments in, lets the lambda override any of them, then converts each field to
 * Color with safe().
 */
fun buildForeground(
    primary: Long,
    secondary: Long,
    tertiary: Long,
    negative: Long,
    action: Long,
    setup: ForegroundBuilder.() -> Unit
) : Foreground = ForegroundBuilder().apply {
    this.primary = primary
    this.secondary = secondary
    this.tertiary = tertiary
    this.negative = negative
    this.action = action
    setup()
}.run {
    Foreground(
        primary = this.primary.safe(),
        secondary = this.secondary.safe(),
        tertiary = this.tertiary.safe(),
        negative = this.negative.safe(),
        action = this.action.safe()
    )
}
