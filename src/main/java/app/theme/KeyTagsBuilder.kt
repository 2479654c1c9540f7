/*
 * Collects five already-built KeyTag values and assembles them into KeyTags through buildKeyTags.
 * Each set function replaces one slot with a tag made by buildKeyTag, starting from 0L for both
 * colors. Slots that are never set keep the value passed to the constructor.
 */
package app.theme

/**
 * Only code in this module can seed the slots directly; elsewhere, the public no-arg constructor
 * starts every slot at KeyTag.DEFAULT.
 */
class KeyTagsBuilder internal constructor(
    var red: KeyTag,
    var black: KeyTag,
    var green: KeyTag,
    var yellow: KeyTag,
    var blue: KeyTag
) {
    constructor() : this(
        red = KeyTag.DEFAULT,
        black = KeyTag.DEFAULT,
        green = KeyTag.DEFAULT,
        yellow = KeyTag.DEFAULT,
        blue = KeyTag.DEFAULT,
    )

    /**
     * Replaces the whole red tag; badge or icon colors the lambda leaves unset become 0L.safe(),
     * not the previous red values.
     */
    fun setRed(setup: KeyTagBuilder.() -> Unit) {
        red = buildKeyTag(0L, 0L, setup)
    }

    fun setBlack(setup: KeyTagBuilder.() -> Unit) {
        black = buildKeyTag(0L, 0L, setup)
    }

    fun setGreen(setup: KeyTagBuilder.() -> Unit) {
        green = buildKeyTag(0L, 0L, setup)
    }

    fun setYellow(setup: KeyTagBuilder.() -> Unit) {
        yellow = buildKeyTag(0L, 0L, setup)
    }

    fun setBlue(setup: KeyTagBuilder.() -> Unit) {
        blue = buildKeyTag(0L, 0L, setup)
    }
}

/**
 * The five tags seed the builder and setup may replace any of them; the result copies the slots as
 * they are, with no further conversion.
 */
fun buildKeyTags(
    red: KeyTag,
    black: KeyTag,
    green: KeyTag,
    yellow: KeyTag,
    blue: KeyTag,
    setup: KeyTagsBuilder.() -> Unit
) : KeyTags = KeyTagsBuilder(
    red = red,
    black = black,
    green = green,
    yellow = yellow,
    blue = blue
).apply { setup() }.run {
    KeyTags(
        red = this.red,
        black = this.black,
        green = this.green,
        yellow = this.yellow,
        blue = this.blue
    )
}
