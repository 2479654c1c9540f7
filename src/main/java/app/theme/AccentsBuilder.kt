/*
 * Builds Accent values from Long settings and collects five of them for an Accents value. Each set
 * function runs its lambda on a fresh AccentBuilder through buildAccent and replaces the matching
 * slot. The no-arg constructor starts every slot at Accent.DEFAULT.
 */
package app.theme

import colors.safe

class AccentsBuilder(
    var black: Accent,
    var blue: Accent,
    var red: Accent,
    var yellow: Accent,
    var green: Accent
) {
    constructor() : this(
        black = Accent.DEFAULT,
        blue = Accent.DEFAULT,
        red = Accent.DEFAULT,
        yellow = Accent.DEFAULT,
        green = Accent.DEFAULT,
    )

    /**
     * Each call starts from 0L for both fields, not from the current black value, so an earlier
     * call is fully replaced.
     */
    fun setBlack(setup: AccentBuilder.() -> Unit) {
        black = buildAccent(0L, 0L, setup)
    }

    fun setBlue(setup: AccentBuilder.() -> Unit) {
        blue = buildAccent(0L, 0L, setup)
    }

    fun setRed(setup: AccentBuilder.() -> Unit) {
        red = buildAccent(0L, 0L, setup)
    }

    fun setYellow(setup: AccentBuilder.() -> Unit) {
        yellow = buildAccent(0L, 0L, setup)
    }

    fun setGreen(setup: AccentBuilder.() -> Unit) {
        green = buildAccent(0L, 0L, setup)
    }
}

/**
 * The color and negative arguments are written before setup runs, so the lambda can override
 * either one; whatever remains is converted to Color by safe().
 */
fun buildAccent(
    color: Long,
    negative: Long,
    setup: AccentBuilder.() -> Unit
) : Accent = AccentBuilder().apply {
    this.color = color
    this.negative = negative
    setup()
}.run {
    Accent(
        color = this.color.safe(),
        negative = this.negative.safe()
    )
}
