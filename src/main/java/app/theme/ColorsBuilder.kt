/*
 * Collects the parts of a Colors value and assembles them. The only way to create a builder is
 * buildColors, which copies its arguments into the fields, runs the caller's lambda, and then
 * converts the result. Inside the lambda the set functions rebuild one nested group each from a
 * fresh child builder, while white, black and transparent are assigned directly as Long values.
 * Nested groups are passed through unchanged; only the three Long fields go through safe().
 */
package app.theme

import colors.safe

/**
 * With a private constructor, only the companion's buildColors can create a builder, and it always
 * fills every lateinit field first.
 */
class ColorsBuilder private constructor() {
    /**
     * Reading a lateinit field before it is assigned throws; buildColors assigns all of them
     * before setup, so the final run block never reads an unassigned one.
     */
    lateinit var foreground: Foreground
    lateinit var background: Background
    var white: Long = 0L
    var black: Long = 0L
    var transparent: Long = 0L
    lateinit var red: Supplementary
    lateinit var green: Supplementary
    lateinit var blue: Supplementary
    lateinit var yellow: Supplementary
    lateinit var accents: Accents
    lateinit var keyTags: KeyTags

    fun setForeground(setup: ForegroundBuilder.() -> Unit) {
        // All five fields start at 0L rather than at the current foreground, so any field the
        // lambda leaves unset becomes 0L.safe().
        foreground = buildForeground(0L, 0L, 0L, 0L, 0L, setup)
    }

    fun setBackground(setup: BackgroundBuilder.() -> Unit) {
        // Built inline instead of through a separate builder function: each field is reset to 0L,
        // then the lambda runs, then every field is converted by safe().
        background = BackgroundBuilder().apply {
            primary = 0L
            secondary = 0L
            tertiary = 0L
            disabled = 0L
            inverted = 0L
            setup()
        }.run {
            Background(
                primary = this.primary.safe(),
                secondary = this.secondary.safe(),
                tertiary = this.tertiary.safe(),
                disabled = this.disabled.safe(),
                inverted = this.inverted.safe()
            )
        }
    }

    fun setRed(setup: SupplementaryBuilder.() -> Unit) {
        red = buildSupplementary(
            primary = 0L,
            secondary = 0L,
            setup = setup
        )
    }

    fun setGreen(setup: SupplementaryBuilder.() -> Unit) {
        green = buildSupplementary(
            primary = 0L,
            secondary = 0L,
            setup = setup
        )
    }

    fun setBlue(setup: SupplementaryBuilder.() -> Unit) {
        blue = buildSupplementary(
            primary = 0L,
            secondary = 0L,
            setup = setup
        )
    }

    fun setYellow(setup: SupplementaryBuilder.() -> Unit) {
        yellow = buildSupplementary(
            primary = 0L,
            secondary = 0L,
            setup = setup
        )
    }

    /**
     * The slots start at Accent.DEFAULT, so an accent the lambda never sets stays fully
     * unspecified and does not become a 0L conversion.
     */
    fun setAccents(setup: AccentsBuilder.() -> Unit) {
        accents = AccentsBuilder(
            black = Accent.DEFAULT,
            blue = Accent.DEFAULT,
            red = Accent.DEFAULT,
            yellow = Accent.DEFAULT,
            green = Accent.DEFAULT
        ).apply { setup() }.run {
            Accents(
                black = this.black,
                blue = this.blue,
                red = this.red,
                yellow = this.yellow,
                green = this.green
            )
        }
    }

    /**
     * Like setAccents, each tag starts at KeyTag.DEFAULT and changes only if the lambda calls the
     * matching set function on KeyTagsBuilder.
     */
    fun setKeyTags(setup: KeyTagsBuilder.() -> Unit) {
        keyTags = buildKeyTags(
            red = KeyTag.DEFAULT,
            black = KeyTag.DEFAULT,
            green = KeyTag.DEFAULT,
            yellow = KeyTag.DEFAULT,
            blue = KeyTag.DEFAULT,
            setup = setup
        )
    }

    companion object {
        /**
         * The arguments seed every field, so a caller can pass Colors.DEFAULT's groups and change
         * only what setup touches.
         */
        fun buildColors(
            foreground: Foreground,
            background: Background,
            white: Long,
            black: Long,
            transparent: Long,
            red: Supplementary,
            green: Supplementary,
            blue: Supplementary,
            yellow: Supplementary,
            accents: Accents,
            keyTags: KeyTags,
            setup: ColorsBuilder.() -> Unit
        ) : Colors = ColorsBuilder().apply {
            this.foreground = foreground
            this.background = background
            this.white = white
            this.black = black
            this.transparent = transparent
            this.red = red
            this.green = green
            this.blue = blue
            this.yellow = yellow
            this.accents = accents
            this.keyTags = keyTags
            // Setup runs after the arguments are copied, so its assignments and set calls override
            // them.
            setup()
        }.run {
            // Only white, black and transparent are converted here; the nested groups were already
            // converted when they were built.
            Colors(
                foreground = this.foreground,
                background = this.background,
                white = this.white.safe(),
                black = this.black.safe(),
                transparent = this.transparent.safe(),
                red = this.red,
                green = this.green,
                blue = this.blue,
                yellow = this.yellow,
                accents = this.accents,
                keyTags = this.keyTags
            )
        }
    }
}
